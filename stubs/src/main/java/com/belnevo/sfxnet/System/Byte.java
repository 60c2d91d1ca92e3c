// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.internal.Convert;
import com.belnevo.sfxnet.internal.FormatProvider;

/** A boxed unsigned byte (.NET System.Byte), carried as a short from 0 to 255. */
public class Byte extends BoxedValue
{
	private final short value;

	public Byte(short value)
	{
		this.value = (short) (value & 0xff);
	}

	@Override
	public java.lang.Object toJavaValue()
	{
		return Short.valueOf(value);
	}

	public static Byte box(short value)
	{
		return new Byte(value);
	}

	public static Byte a(short value)
	{
		return box(value);
	}

	public static Byte valueOf(short value)
	{
		return box(value);
	}

	/** The value (0 to 255) of a boxed Byte, or of a Short or Java Byte. */
	public static int unbox(java.lang.Object value)
	{
		if (value instanceof Byte)
			return ((Byte) value).value;
		if (value instanceof Short)
			return ((Short) value).shortValue() & 0xff;
		if (value instanceof java.lang.Byte)
			return ((java.lang.Byte) value).byteValue() & 0xff;
		if (value == null)
			throw new NullPointerException("Object reference not set to an instance of an object.");
		throw new com.belnevo.sfxnet.internal.ConversionException("Specified cast is not valid: " + value.getClass().getSimpleName() + " is not a Byte.");
	}

	/** Byte.Parse(s, provider). */
	public static short parse(java.lang.String text, FormatProvider provider)
	{
		return (short) Convert.parseLong(text, Convert.STYLE_INTEGER, provider, 0, 255);
	}

	/** TryParse(s, styles, provider, out result) through its holder: the result is 0 on failure. */
	public static boolean a(a holder)
	{
		Long parsed = Convert.tryParseLong(holder.text, holder.styles, holder.provider, 0, 255);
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
