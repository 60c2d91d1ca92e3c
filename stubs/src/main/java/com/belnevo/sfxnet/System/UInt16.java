// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.internal.Convert;
import com.belnevo.sfxnet.internal.FormatProvider;

/** A boxed unsigned short (.NET System.UInt16), carried as an int from 0 to 65535. */
public class UInt16 extends BoxedValue
{
	private final int value;

	public UInt16(int value)
	{
		this.value = value & 0xffff;
	}

	@Override
	public java.lang.Object toJavaValue()
	{
		return Integer.valueOf(value);
	}

	public static UInt16 box(int value)
	{
		return new UInt16(value);
	}

	/** The value of a boxed UInt16 (or an Integer). */
	public static int unbox(java.lang.Object value)
	{
		if (value instanceof UInt16)
			return ((UInt16) value).value;
		if (value instanceof Integer)
			return ((Integer) value).intValue() & 0xffff;
		if (value == null)
			throw new NullPointerException("Object reference not set to an instance of an object.");
		throw new com.belnevo.sfxnet.internal.ConversionException("Specified cast is not valid: " + value.getClass().getSimpleName() + " is not a UInt16.");
	}

	/** TryParse(s, styles, provider, out result) through its holder: the result is 0 on failure. */
	public static boolean a(a holder)
	{
		Long parsed = Convert.tryParseLong(holder.text, holder.styles, holder.provider, 0, 65535);
		holder.result = parsed == null ? 0 : parsed.intValue();
		return parsed != null;
	}

	/** Arguments of TryParse(s, styles, provider, out result). */
	public static class a extends com.belnevo.sfxnet.System.Object
	{
		public java.lang.String text;
		public int styles;
		public FormatProvider provider;
		public int result;

		public a(java.lang.String text, int styles, FormatProvider provider, int result)
		{
			this.text = text;
			this.styles = styles;
			this.provider = provider;
			this.result = result;
		}
	}
}
