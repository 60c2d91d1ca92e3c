// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

import java.math.BigInteger;

import com.belnevo.sfxnet.internal.Convert;
import com.belnevo.sfxnet.internal.FormatProvider;

/**
 * A boxed unsigned long (.NET System.UInt64), carried in a long: values above Long.MAX_VALUE are
 * the negative longs, read as unsigned for text, order and the Java value.
 */
public class UInt64 extends BoxedValue
{
	private static final BigInteger MAX = BigInteger.ONE.shiftLeft(64).subtract(BigInteger.ONE);

	private final long value;

	public UInt64(long value)
	{
		this.value = value;
	}

	/** A Long while the value fits, a BigInteger above Long.MAX_VALUE. */
	@Override
	public java.lang.Object toJavaValue()
	{
		if (value >= 0)
			return Long.valueOf(value);
		return new BigInteger(Long.toUnsignedString(value));
	}

	@Override
	public int CompareTo(java.lang.Object other)
	{
		if (other instanceof UInt64)
			return Long.compareUnsigned(value, ((UInt64) other).value);
		return super.CompareTo(other);
	}

	public static UInt64 box(long value)
	{
		return new UInt64(value);
	}

	public static UInt64 valueOf(long value)
	{
		return box(value);
	}

	/** The value of a boxed UInt64 (or a Long). */
	public static long unbox(java.lang.Object value)
	{
		if (value instanceof UInt64)
			return ((UInt64) value).value;
		if (value instanceof Long)
			return ((Long) value).longValue();
		if (value == null)
			throw new NullPointerException("Object reference not set to an instance of an object.");
		throw new com.belnevo.sfxnet.internal.ConversionException("Specified cast is not valid: " + value.getClass().getSimpleName() + " is not a UInt64.");
	}

	/** TryParse(s, styles, provider, out result) through its holder: the result is 0 on failure. */
	public static boolean a(a holder)
	{
		BigInteger parsed = Convert.tryParseInteger(holder.text, holder.styles, holder.provider, BigInteger.ZERO, MAX);
		holder.jo = parsed == null ? 0 : parsed.longValue();
		return parsed != null;
	}

	/** Arguments of TryParse(s, styles, provider, out result). */
	public static class a extends com.belnevo.sfxnet.System.Object
	{
		public java.lang.String text;
		public int styles;
		public FormatProvider provider;
		public long jo;

		public a(java.lang.String text, int styles, FormatProvider provider, long result)
		{
			this.text = text;
			this.styles = styles;
			this.provider = provider;
			this.jo = result;
		}
	}
}
