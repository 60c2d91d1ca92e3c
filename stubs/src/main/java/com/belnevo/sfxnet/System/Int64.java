// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.internal.Convert;
import com.belnevo.sfxnet.internal.FormatProvider;

/** A boxed long (.NET System.Int64) and the long helpers: box/unbox, Parse/TryParse, Convert.ToInt64. */
public class Int64 extends BoxedValue
{
	private final long value;

	public Int64(long value)
	{
		this.value = value;
	}

	@Override
	public java.lang.Object toJavaValue()
	{
		return Long.valueOf(value);
	}

	public static Int64 box(long value)
	{
		return new Int64(value);
	}

	public static Int64 h(long value)
	{
		return box(value);
	}

	public static Int64 valueOf(long value)
	{
		return box(value);
	}

	/** The long of a boxed Int64, a Long or an enum value (an unboxing cast). */
	public static long unbox(java.lang.Object value)
	{
		if (value instanceof Int64)
			return ((Int64) value).value;
		if (value instanceof Long)
			return ((Long) value).longValue();
		if (value instanceof Enum)
			return Enum.toInt64((Enum) value);
		if (value == null)
			throw new NullPointerException("Object reference not set to an instance of an object.");
		throw new com.belnevo.sfxnet.internal.ConversionException("Specified cast is not valid: " + value.getClass().getSimpleName() + " is not an Int64.");
	}

	/** Convert.ToInt64(object). */
	public static long P(java.lang.Object value)
	{
		return Convert.toInt64(value, null);
	}

	/** Int64.Parse(s) in the current culture. */
	public static long aS(java.lang.String text)
	{
		return parse(text, null);
	}

	/** Int64.Parse(s, provider). */
	public static long parse(java.lang.String text, FormatProvider provider)
	{
		return Convert.parseLong(text, Convert.STYLE_INTEGER, provider, Long.MIN_VALUE, Long.MAX_VALUE);
	}

	public static long h(java.lang.String text, FormatProvider provider)
	{
		return parse(text, provider);
	}

	/** TryParse(s, styles, provider, out result) through its holder: the result is 0 on failure. */
	public static boolean a(a holder)
	{
		Long parsed = Convert.tryParseLong(holder.text, holder.styles, holder.provider, Long.MIN_VALUE, Long.MAX_VALUE);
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
