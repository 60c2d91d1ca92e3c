// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.internal.Convert;
import com.belnevo.sfxnet.internal.FormatProvider;
import com.belnevo.sfxnet.internal.ObjectResolver;

/** A boxed int (.NET System.Int32) and the int helpers: box/unbox, Parse/TryParse, Convert.ToInt32. */
public class Int32 extends BoxedValue
{
	private final int value;

	public Int32(int value)
	{
		this.value = value;
	}

	/** The int inside. */
	public int intValue()
	{
		return value;
	}

	@Override
	public java.lang.Object toJavaValue()
	{
		return Integer.valueOf(value);
	}

	// ---------------------------------------------------------------- boxing

	public static Int32 box(int value)
	{
		return new Int32(value);
	}

	public static Int32 Box(int value)
	{
		return box(value);
	}

	public static Int32 ca(int value)
	{
		return box(value);
	}

	public static Int32 valueOf(int value)
	{
		return box(value);
	}

	/** The int of a boxed Int32, an Integer or an enum value (an unboxing cast). */
	public static int unbox(java.lang.Object value)
	{
		if (value instanceof Int32)
			return ((Int32) value).value;
		if (value instanceof Integer)
			return ((Integer) value).intValue();
		if (value instanceof Enum)
			return (int) Enum.toInt64((Enum) value);
		if (value == null)
			throw new NullPointerException("Object reference not set to an instance of an object.");
		throw new com.belnevo.sfxnet.internal.ConversionException("Specified cast is not valid: " + value.getClass().getSimpleName() + " is not an Int32.");
	}

	/** The ints of an array of Integers. */
	public static int[] Unbox(Integer[] values)
	{
		int[] result = new int[values.length];
		for (int i = 0; i < values.length; i++)
			result[i] = values[i].intValue();
		return result;
	}

	// ---------------------------------------------------------------- conversion

	/** Convert.ToInt32(object): numbers (rounded), booleans, texts, enum values. */
	public static int toInt(java.lang.Object value)
	{
		return Convert.toInt32(value, null);
	}

	public static int G(java.lang.Object value)
	{
		return toInt(value);
	}

	public static int a(java.lang.Object value)
	{
		return toInt(value);
	}

	public static int fromObject(java.lang.Object value)
	{
		return toInt(value);
	}

	// ---------------------------------------------------------------- parsing

	/** Int32.Parse(s) in the current culture. */
	public static int parse(java.lang.String text)
	{
		return parse(text, Convert.STYLE_INTEGER, null);
	}

	public static int Parse(java.lang.String text)
	{
		return parse(text);
	}

	public static int aR(java.lang.String text)
	{
		return parse(text);
	}

	/** Int32.Parse(s, provider). */
	public static int parse(java.lang.String text, FormatProvider provider)
	{
		return parse(text, Convert.STYLE_INTEGER, provider);
	}

	public static int g(java.lang.String text, FormatProvider provider)
	{
		return parse(text, provider);
	}

	/** Int32.Parse(s, styles, provider). */
	public static int parse(java.lang.String text, int styles, FormatProvider provider)
	{
		return (int) Convert.parseLong(text, styles, provider, Integer.MIN_VALUE, Integer.MAX_VALUE);
	}

	/** TryParse: the value or null when the text is no Int32. */
	private static Integer tryParse(java.lang.String text, int styles, FormatProvider provider)
	{
		Long parsed = Convert.tryParseLong(text, styles, provider, Integer.MIN_VALUE, Integer.MAX_VALUE);
		return parsed == null ? null : Integer.valueOf(parsed.intValue());
	}

	/** TryParse(s, out result) through its holder: the result is 0 when the text is no Int32. */
	public static boolean a(a holder)
	{
		Integer parsed = tryParse(holder.text, Convert.STYLE_INTEGER, null);
		holder.result = parsed == null ? 0 : parsed.intValue();
		return parsed != null;
	}

	/** TryParse(s, styles, provider, out result) through its holder. */
	public static boolean a(b holder)
	{
		Integer parsed = tryParse(holder.text, holder.styles, holder.provider);
		holder.result = parsed == null ? 0 : parsed.intValue();
		return parsed != null;
	}

	public static boolean tryParse(TryParseArgs holder)
	{
		return a(holder);
	}

	public static boolean tryParse(ParseHolder holder)
	{
		return a(holder);
	}

	/** Arguments of TryParse(s, out result): the text and the out value. */
	public static class a extends com.belnevo.sfxnet.System.Object
	{
		public java.lang.String text;
		public int result;

		public a(java.lang.String text, int result)
		{
			this.text = text;
			this.result = result;
		}
	}

	/** Arguments of TryParse(s, styles, provider, out result). */
	public static class b extends com.belnevo.sfxnet.System.Object
	{
		public java.lang.String text;
		public int styles;
		public FormatProvider provider;
		public int result;

		public b(java.lang.String text, int styles, FormatProvider provider, int result)
		{
			this.text = text;
			this.styles = styles;
			this.provider = provider;
			this.result = result;
		}
	}

	/** Arguments of TryParse(s, out result), under another name. */
	public static class ParseHolder extends a
	{
		public ParseHolder(java.lang.String text, int result)
		{
			super(text, result);
		}
	}

	/** Arguments of TryParse(s, out result), under another name. */
	public static class TryParseArgs extends a
	{
		public TryParseArgs(java.lang.String text, int result)
		{
			super(text, result);
		}
	}

	/** Bridges ints between the public API (Integer) and the runtime (boxed Int32). */
	public static class Resolver extends com.belnevo.sfxnet.System.Object implements ObjectResolver
	{
		private static final Int32.Resolver INSTANCE = new Int32.Resolver();

		public static ObjectResolver getResolver()
		{
			return INSTANCE;
		}

		public java.lang.Object getNetObject(java.lang.Object apiObject)
		{
			return apiObject == null ? null : box(unbox(apiObject));
		}

		public java.lang.Object getApiObject(java.lang.Object netObject)
		{
			return netObject == null ? null : Integer.valueOf(unbox(netObject));
		}
	}
}
