// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.internal.Convert;
import com.belnevo.sfxnet.internal.FormatProvider;

/** A boxed double (.NET System.Double) and the double helpers: box/unbox, Parse/TryParse, Convert.ToDouble. */
public class Double extends BoxedValue
{
	private final double value;

	public Double(double value)
	{
		this.value = value;
	}

	@Override
	public java.lang.Object toJavaValue()
	{
		return java.lang.Double.valueOf(value);
	}

	/** .NET equality: NaN equals NaN, 0.0 equals -0.0. */
	@Override
	public boolean Equals(java.lang.Object other)
	{
		if (!(other instanceof Double))
			return false;
		double o = ((Double) other).value;
		return value == o || (java.lang.Double.isNaN(value) && java.lang.Double.isNaN(o));
	}

	@Override
	public int GetHashCode()
	{
		return java.lang.Double.hashCode(value == 0 ? 0.0 : value);
	}

	/** .NET order: NaN before every number, 0.0 and -0.0 equal. */
	@Override
	public int CompareTo(java.lang.Object other)
	{
		if (other instanceof Double)
			return compare(value, ((Double) other).value);
		return super.CompareTo(other);
	}

	/** Equals(double): the same number (NaN equals NaN). */
	public boolean o(double other)
	{
		return value == other || (java.lang.Double.isNaN(value) && java.lang.Double.isNaN(other));
	}

	static int compare(double a, double b)
	{
		if (a < b)
			return -1;
		if (a > b)
			return 1;
		if (a == b)
			return 0;
		if (java.lang.Double.isNaN(a))
			return java.lang.Double.isNaN(b) ? 0 : -1;
		return 1;
	}

	// ---------------------------------------------------------------- boxing

	public static Double box(double value)
	{
		return new Double(value);
	}

	public static Double i(double value)
	{
		return box(value);
	}

	public static Double wrap(double value)
	{
		return box(value);
	}

	public static Double valueOf(double value)
	{
		return box(value);
	}

	/** Boxes a nullable double (a Java wrapper): null stays null, as a null Nullable boxes to null. */
	public static Double valueOf(java.lang.Double value)
	{
		return value == null ? null : box(value.doubleValue());
	}

	public static Double d(java.lang.Double value)
	{
		return box(value.doubleValue());
	}

	/** The double of a boxed Double or a java.lang.Double (an unboxing cast). */
	public static double unbox(java.lang.Object value)
	{
		if (value instanceof Double)
			return ((Double) value).value;
		if (value instanceof java.lang.Double)
			return ((java.lang.Double) value).doubleValue();
		if (value == null)
			throw new NullPointerException("Object reference not set to an instance of an object.");
		throw new com.belnevo.sfxnet.internal.ConversionException("Specified cast is not valid: " + value.getClass().getSimpleName() + " is not a Double.");
	}

	// ---------------------------------------------------------------- conversion

	/** Convert.ToDouble(object): numbers, booleans, texts in the current culture. */
	public static double toDouble(java.lang.Object value)
	{
		return Convert.toDouble(value, null);
	}

	public static double L(java.lang.Object value)
	{
		return toDouble(value);
	}

	/** Double.IsNaN. */
	public static boolean j(double value)
	{
		return java.lang.Double.isNaN(value);
	}

	// ---------------------------------------------------------------- parsing

	/** Double.Parse(s) in the current culture. */
	public static double parse(java.lang.String text)
	{
		return parse(text, null);
	}

	public static double Q(java.lang.String text)
	{
		return parse(text);
	}

	/** Double.Parse(s, provider). */
	public static double parse(java.lang.String text, FormatProvider provider)
	{
		return Convert.parseDouble(text, Convert.STYLE_FLOAT, provider);
	}

	public static double f(java.lang.String text, FormatProvider provider)
	{
		return parse(text, provider);
	}

	/** TryParse(s, styles, provider, out result) through its holder: the result is 0 on failure. */
	public static boolean a(b holder)
	{
		java.lang.Double parsed = Convert.tryParseDouble(holder.text, holder.styles, holder.provider);
		holder.cQ = parsed == null ? 0 : parsed.doubleValue();
		return parsed != null;
	}

	/** Arguments of TryParse(s, styles, provider, out result). */
	public static class b extends com.belnevo.sfxnet.System.Object
	{
		public java.lang.String text;
		public int styles;
		public FormatProvider provider;
		public double cQ;

		public b(java.lang.String text, int styles, FormatProvider provider, double result)
		{
			this.text = text;
			this.styles = styles;
			this.provider = provider;
			this.cQ = result;
		}
	}
}
