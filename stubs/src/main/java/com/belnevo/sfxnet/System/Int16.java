// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.internal.Convert;
import com.belnevo.sfxnet.internal.FormatProvider;

/** A boxed short (.NET System.Int16) and the short helpers. */
public class Int16 extends BoxedValue
{
	private final short value;

	public Int16(short value)
	{
		this.value = value;
	}

	@Override
	public java.lang.Object toJavaValue()
	{
		return Short.valueOf(value);
	}

	public static Int16 box(short value)
	{
		return new Int16(value);
	}

	public static Int16 f(short value)
	{
		return box(value);
	}

	public static Int16 valueOf(short value)
	{
		return box(value);
	}

	/** The short of a boxed Int16 or a Short (an unboxing cast). */
	public static short unbox(java.lang.Object value)
	{
		if (value instanceof Int16)
			return ((Int16) value).value;
		if (value instanceof Short)
			return ((Short) value).shortValue();
		if (value instanceof Enum)
			return (short) Enum.toInt64((Enum) value);
		if (value == null)
			throw new NullPointerException("Object reference not set to an instance of an object.");
		throw new com.belnevo.sfxnet.internal.ConversionException("Specified cast is not valid: " + value.getClass().getSimpleName() + " is not an Int16.");
	}

	/** Int16.Parse(s, provider). */
	public static short parse(java.lang.String text, FormatProvider provider)
	{
		return (short) Convert.parseLong(text, Convert.STYLE_INTEGER, provider, Short.MIN_VALUE, Short.MAX_VALUE);
	}

	/** TryParse(s, styles, provider, out result) through its holder: the result is 0 on failure. */
	public static boolean a(a holder)
	{
		Long parsed = Convert.tryParseLong(holder.text, holder.styles, holder.provider, Short.MIN_VALUE, Short.MAX_VALUE);
		holder.ae = parsed == null ? 0 : parsed.shortValue();
		return parsed != null;
	}

	/** Arguments of TryParse(s, styles, provider, out result). */
	public static class a extends com.belnevo.sfxnet.System.Object
	{
		public java.lang.String text;
		public int styles;
		public FormatProvider provider;
		public short ae;

		public a(java.lang.String text, int styles, FormatProvider provider, short result)
		{
			this.text = text;
			this.styles = styles;
			this.provider = provider;
			this.ae = result;
		}
	}
}
