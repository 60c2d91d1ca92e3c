// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.internal.Convert;
import com.belnevo.sfxnet.internal.FormatProvider;

/** A boxed unsigned int (.NET System.UInt32), carried as a long from 0 to 4294967295. */
public class UInt32 extends BoxedValue
{
	private final long value;

	public UInt32(long value)
	{
		this.value = value & 0xffffffffL;
	}

	@Override
	public java.lang.Object toJavaValue()
	{
		return Long.valueOf(value);
	}

	public static UInt32 box(long value)
	{
		return new UInt32(value);
	}

	/** The value of a boxed UInt32 (or a Long). */
	public static long unbox(java.lang.Object value)
	{
		if (value instanceof UInt32)
			return ((UInt32) value).value;
		if (value instanceof Long)
			return ((Long) value).longValue() & 0xffffffffL;
		if (value == null)
			throw new NullPointerException("Object reference not set to an instance of an object.");
		throw new com.belnevo.sfxnet.internal.ConversionException("Specified cast is not valid: " + value.getClass().getSimpleName() + " is not a UInt32.");
	}

	/** TryParse(s, styles, provider, out result) through its holder: the result is 0 on failure. */
	public static boolean a(a holder)
	{
		Long parsed = Convert.tryParseLong(holder.text, holder.styles, holder.provider, 0, 4294967295L);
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
