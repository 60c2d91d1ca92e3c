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

	/** Per class, the instance fields that can hold a value type (CopyHandle), found once. */
	private static final ClassValue<java.lang.reflect.Field[]> VALUE_TYPE_FIELDS = new ClassValue<java.lang.reflect.Field[]>()
	{
		@Override
		protected java.lang.reflect.Field[] computeValue(Class<?> type)
		{
			java.util.List<java.lang.reflect.Field> fields = new java.util.ArrayList<java.lang.reflect.Field>();
			for (Class<?> c = type; c != Object.class; c = c.getSuperclass())
				for (java.lang.reflect.Field field : c.getDeclaredFields())
					if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())
							&& (field.getType().isAssignableFrom(com.belnevo.sfxnet.internal.CopyHandle.class)
									|| com.belnevo.sfxnet.internal.CopyHandle.class.isAssignableFrom(field.getType()))
							&& field.trySetAccessible())
						fields.add(field);
			return fields.toArray(new java.lang.reflect.Field[0]);
		}
	};

	/** A shallow copy of this object (.NET MemberwiseClone): a field holding a value type (CopyHandle) gets its own copy. */
	public java.lang.Object _memberwiseClone()
	{
		try
		{
			Object copy = (Object) super.clone();
			copy.mApiObject = null;
			for (java.lang.reflect.Field field : VALUE_TYPE_FIELDS.get(getClass()))
				if (field.get(copy) instanceof com.belnevo.sfxnet.internal.CopyHandle value)
					field.set(copy, value._memberwiseClone());
			return copy;
		}
		catch (CloneNotSupportedException | IllegalAccessException e)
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

	/**
	 * Generic wrap and unwrap of values crossing between the public API and the runtime: API
	 * wrappers through the registered API/internal pairs and the mApiObject back-link, Java values
	 * through the runtime's boxes.
	 */
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
		/**
		 * The runtime object of an API value: a runtime object stays itself, an API wrapper gives
		 * the internal object its registered resolver hands out, a Class its Type, Java values
		 * their boxes (a java.util.Date a DateTime), a DOM node its XmlNode, any other Java object
		 * a runtime wrapper.
		 */
		@SuppressWarnings("unchecked")
		public static <T extends com.belnevo.sfxnet.System.Object> T getNETObject(java.lang.Object value)
		{
			if (value == null || value instanceof com.belnevo.sfxnet.System.Object)
				return (T) value;
			com.belnevo.sfxnet.internal.ObjectResolver resolver = com.belnevo.sfxnet.internal.ResolverRegistry.resolverForApiObject(value);
			if (resolver != null)
				return (T) com.belnevo.sfxnet.internal.ValueConverter.toNetObject(resolver.getNetObject(value));
			if (value instanceof org.w3c.dom.Node)
				return (T) com.belnevo.sfxnet.System.Xml.XmlNode.wrap((org.w3c.dom.Node) value);
			return (T) com.belnevo.sfxnet.internal.ValueConverter.toNetObject(value);
		}

		/**
		 * The API value of a runtime object: the wrapper linked through mApiObject, else the one
		 * the registered resolver of its class builds; a Type's Java class; the Java value of a box
		 * (a java.util.Date for a DateTime); the Java object a runtime wrapper carries; any other
		 * object itself.
		 */
		public static java.lang.Object getAPIObject(java.lang.Object value)
		{
			if (value == null)
				return null;
			if (value instanceof com.belnevo.sfxnet.System.Object && ((com.belnevo.sfxnet.System.Object) value).mApiObject != null)
				return ((com.belnevo.sfxnet.System.Object) value).mApiObject;
			com.belnevo.sfxnet.internal.ObjectResolver resolver = com.belnevo.sfxnet.internal.ResolverRegistry.resolverForNetObject(value);
			if (resolver != null)
				return resolver.getApiObject(value);
			if (value instanceof Type)
				return Type.Resolver.getAPIObject((Type) value);
			if (value instanceof DateTime)
				return ((DateTime) value).toJavaDate();
			return com.belnevo.sfxnet.internal.ValueConverter.toJavaObject(value);
		}
	}
}
