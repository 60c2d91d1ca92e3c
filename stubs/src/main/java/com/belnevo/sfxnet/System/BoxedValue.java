// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.internal.FormatProvider;
import com.belnevo.sfxnet.internal.NetFormat;

/**
 * Common base of the runtime's boxed values (System.Int32, Double, Boolean, String ...): value
 * semantics (Equals, GetHashCode, CompareTo) and text in a culture and a format.
 */
public abstract class BoxedValue extends com.belnevo.sfxnet.System.Object
		implements IComparable, IConvertible, com.belnevo.sfxnet.internal.jc<java.lang.Object>
{
	/** The value inside as a Java wrapper or java.lang.String. */
	public abstract java.lang.Object toJavaValue();

	@Override
	public java.lang.String ToString()
	{
		return ToString(null, null);
	}

	@Override
	public java.lang.String ToString(FormatProvider provider)
	{
		return ToString(null, provider);
	}

	public java.lang.String ToString(java.lang.String format)
	{
		return ToString(format, null);
	}

	/** The text in a .NET format ("N2", "0.00", "X" ...) and culture (null = current culture). */
	public java.lang.String ToString(java.lang.String format, FormatProvider provider)
	{
		return NetFormat.format(toJavaValue(), format, provider);
	}

	/** The text in a culture (ToString(IFormatProvider)). */
	public java.lang.String format(FormatProvider provider)
	{
		return ToString(null, provider);
	}

	/** The text in a culture (ToString(IFormatProvider), short name). */
	public java.lang.String h(FormatProvider provider)
	{
		return ToString(null, provider);
	}

	/** The text in a format and a culture (ToString(String, IFormatProvider)). */
	public java.lang.String format(java.lang.String format, FormatProvider provider)
	{
		return ToString(format, provider);
	}

	@Override
	public boolean Equals(java.lang.Object other)
	{
		return other != null && other.getClass() == getClass() && toJavaValue().equals(((BoxedValue) other).toJavaValue());
	}

	@Override
	public int GetHashCode()
	{
		return toJavaValue().hashCode();
	}

	/** Orders by value; null comes first; a value of another type is an ArgumentException. */
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public int CompareTo(java.lang.Object other)
	{
		if (other == null)
			return 1;
		if (other.getClass() != getClass())
			throw new com.belnevo.sfxnet.internal.ArgumentException("Object must be of type " + getClass().getSimpleName() + ".");
		return ((Comparable) toJavaValue()).compareTo(((BoxedValue) other).toJavaValue());
	}

	/** IComparable&lt;T&gt;.CompareTo: the other value may be given as a Java value. */
	@Override
	public int l(java.lang.Object other)
	{
		return CompareTo(com.belnevo.sfxnet.internal.Boxing.toNet(other));
	}

	@Override
	public int toInt32(FormatProvider provider)
	{
		return com.belnevo.sfxnet.internal.Convert.toInt32(this, provider);
	}
}
