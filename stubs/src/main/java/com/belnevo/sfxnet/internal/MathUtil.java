// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** .NET Math functions: absolute value, bounds, trigonometry, roots and rounding. */
public class MathUtil extends com.belnevo.sfxnet.System.Object
{
	public static int abs(int value)
	{
		if (value == Integer.MIN_VALUE)
			throw new ls("Negating the minimum value of a twos complement number is invalid.");
		return java.lang.Math.abs(value);
	}

	public static double abs(double value)
	{
		return java.lang.Math.abs(value);
	}

	public static int max(int a, int b)
	{
		return java.lang.Math.max(a, b);
	}

	/** Math.Max(float, float): NaN when either is NaN. */
	public static float max(float a, float b)
	{
		return java.lang.Math.max(a, b);
	}

	public static int min(int a, int b)
	{
		return java.lang.Math.min(a, b);
	}

	public static float min(float a, float b)
	{
		return java.lang.Math.min(a, b);
	}

	/** The value capped at a limit (Math.Min). */
	public static float limit(float value, float limit)
	{
		return java.lang.Math.min(value, limit);
	}

	public static double sin(double a)
	{
		return java.lang.Math.sin(a);
	}

	public static double cos(double a)
	{
		return java.lang.Math.cos(a);
	}

	public static double atan(double a)
	{
		return java.lang.Math.atan(a);
	}

	public static double atan2(double y, double x)
	{
		return java.lang.Math.atan2(y, x);
	}

	public static double sqrt(double a)
	{
		return java.lang.Math.sqrt(a);
	}

	public static double floor(double a)
	{
		return java.lang.Math.floor(a);
	}

	/** Math.Round(value, digits): to 0 to 15 fractional digits, halves to even. */
	static double round(double value, int digits)
	{
		if (digits < 0 || digits > 15)
			throw new ArgumentOutOfRangeException("Rounding digits must be between 0 and 15, inclusive.");
		if (java.lang.Double.isNaN(value) || java.lang.Double.isInfinite(value))
			return value;
		double rounded = new java.math.BigDecimal(value).setScale(digits, java.math.RoundingMode.HALF_EVEN).doubleValue();
		return rounded == 0 ? java.lang.Math.copySign(0.0, value) : rounded;
	}
}
