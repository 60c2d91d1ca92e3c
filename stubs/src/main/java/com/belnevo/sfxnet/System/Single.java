// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.internal.Convert;
import com.belnevo.sfxnet.internal.FormatProvider;

/** A boxed float (.NET System.Single) and the float helpers: box/unbox, Parse/TryParse, Convert.ToSingle. */
public class Single extends BoxedValue
{
	private final float value;

	public Single(float value)
	{
		this.value = value;
	}

	@Override
	public java.lang.Object toJavaValue()
	{
		return Float.valueOf(value);
	}

	/** .NET equality: NaN equals NaN, 0.0 equals -0.0. */
	@Override
	public boolean Equals(java.lang.Object other)
	{
		if (!(other instanceof Single))
			return false;
		float o = ((Single) other).value;
		return value == o || (Float.isNaN(value) && Float.isNaN(o));
	}

	@Override
	public int GetHashCode()
	{
		return Float.hashCode(value == 0 ? 0.0f : value);
	}

	/** .NET order: NaN before every number, 0.0 and -0.0 equal. */
	@Override
	public int CompareTo(java.lang.Object other)
	{
		if (other instanceof Single)
			return Double.compare(value, ((Single) other).value);
		return super.CompareTo(other);
	}

	// ---------------------------------------------------------------- boxing

	public static Single box(float value)
	{
		return new Single(value);
	}

	public static Single r(float value)
	{
		return box(value);
	}

	public static Single valueOf(float value)
	{
		return box(value);
	}

	/** The float of a boxed Single or a Float (an unboxing cast). */
	public static float unbox(java.lang.Object value)
	{
		if (value instanceof Single)
			return ((Single) value).value;
		if (value instanceof Float)
			return ((Float) value).floatValue();
		if (value == null)
			throw new NullPointerException("Object reference not set to an instance of an object.");
		throw new com.belnevo.sfxnet.internal.ConversionException("Specified cast is not valid: " + value.getClass().getSimpleName() + " is not a Single.");
	}

	/** Convert.ToSingle(object): numbers, booleans, texts in the current culture. */
	public static float toSingle(java.lang.Object value)
	{
		return (float) Convert.toDouble(value, null);
	}

	public static float U(java.lang.Object value)
	{
		return toSingle(value);
	}

	public static boolean isNaN(float value)
	{
		return Float.isNaN(value);
	}

	// ---------------------------------------------------------------- parsing

	/** Single.Parse(s) in the current culture. */
	public static float parse(java.lang.String text)
	{
		return parse(text, null);
	}

	/** Single.Parse(s, provider). */
	public static float parse(java.lang.String text, FormatProvider provider)
	{
		return (float) Convert.parseDouble(text, Convert.STYLE_FLOAT, provider);
	}

	public static float i(java.lang.String text, FormatProvider provider)
	{
		return parse(text, provider);
	}

	/** TryParse(s, out result) through its holder: the result is 0 when the text is no number. */
	public static boolean tryParse(TryParseArgs holder)
	{
		java.lang.Double parsed = Convert.tryParseDouble(holder.text, Convert.STYLE_FLOAT, null);
		holder.result = parsed == null ? 0 : parsed.floatValue();
		return parsed != null;
	}

	/** TryParse(s, styles, provider, out result) through its holder: the result is 0 on failure. */
	public static boolean a(a holder)
	{
		java.lang.Double parsed = Convert.tryParseDouble(holder.text, holder.styles, holder.provider);
		holder.lK = parsed == null ? 0 : parsed.floatValue();
		return parsed != null;
	}

	/** Arguments of TryParse(s, styles, provider, out result). */
	public static class a extends com.belnevo.sfxnet.System.Object
	{
		public java.lang.String text;
		public int styles;
		public FormatProvider provider;
		public float lK;

		public a(java.lang.String text, int styles, FormatProvider provider, float result)
		{
			this.text = text;
			this.styles = styles;
			this.provider = provider;
			this.lK = result;
		}
	}

	/** Arguments of TryParse(s, out result). */
	public static class TryParseArgs extends com.belnevo.sfxnet.System.Object
	{
		public java.lang.String text;
		public float result;

		public TryParseArgs(java.lang.String text, float result)
		{
			this.text = text;
			this.result = result;
		}
	}
}
