// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

/**
 * Root of the runtime's class tree (.NET System.Object). The .NET-named virtuals (ToString, Equals,
 * GetHashCode) are what the project overrides; Java's own equals/hashCode/toString forward to them.
 */
public class Object implements Cloneable
{
	/** Back-link to the public API wrapper of this object, read back by the resolvers. */
	public java.lang.Object mApiObject;

	public Object()
	{
	}

	/** Copies the fields of a value-type source into this object; the base has none. */
	public Object _shallowCopyFrom(Object source)
	{
		return this;
	}

	/** Re-initialises struct-typed fields; the base has none. */
	public void _initializeValueTypeFields()
	{
	}

	/** A shallow copy of this object (.NET MemberwiseClone). */
	public java.lang.Object _memberwiseClone()
	{
		try
		{
			Object copy = (Object) super.clone();
			copy.mApiObject = null;
			return copy;
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	protected java.lang.Object MemberwiseClone()
	{
		return _memberwiseClone();
	}

	public java.lang.String ToString()
	{
		return getClass().getName();
	}

	public java.lang.String ToString(com.belnevo.sfxnet.internal.FormatProvider provider)
	{
		return ToString();
	}

	public java.lang.String toString(com.belnevo.sfxnet.internal.FormatProvider provider)
	{
		return ToString(provider);
	}

	public boolean Equals(java.lang.Object other)
	{
		return this == other;
	}

	public int GetHashCode()
	{
		return java.lang.System.identityHashCode(this);
	}

	public Type GetType()
	{
		return Type.fromClass(getClass());
	}

	@Override
	public final java.lang.String toString()
	{
		return ToString();
	}

	@Override
	public final boolean equals(java.lang.Object other)
	{
		return Equals(other);
	}

	@Override
	public final int hashCode()
	{
		return GetHashCode();
	}

	public static boolean op_Equality(java.lang.Object a, java.lang.Object b)
	{
		return a == null ? b == null : a.equals(b);
	}

	public static boolean op_Inequality(java.lang.Object a, java.lang.Object b)
	{
		return !op_Equality(a, b);
	}

	public static boolean Equals(java.lang.Object a, java.lang.Object b)
	{
		return op_Equality(a, b);
	}

	public static boolean ReferenceEquals(java.lang.Object a, java.lang.Object b)
	{
		return a == b;
	}

	/** Generic wrap and unwrap of values crossing between the public API and the runtime. */
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
	}
}
