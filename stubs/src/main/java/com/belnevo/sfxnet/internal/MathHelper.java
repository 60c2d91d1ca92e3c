// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** .NET Math functions: absolute value, bounds, powers and rounding (halves to even). */
public class MathHelper extends com.belnevo.sfxnet.System.Object
{
	public static double abs(double value)
	{
		return java.lang.Math.abs(value);
	}

	public static int max(int a, int b)
	{
		return java.lang.Math.max(a, b);
	}

	public static int maximum(int a, int b)
	{
		return java.lang.Math.max(a, b);
	}

	public static int min(int a, int b)
	{
		return java.lang.Math.min(a, b);
	}

	public static double pow(double x, double y)
	{
		return java.lang.Math.pow(x, y);
	}

	public static double ceiling(double value)
	{
		return java.lang.Math.ceil(value);
	}

	public static double floor(double value)
	{
		return java.lang.Math.floor(value);
	}

	public static java.lang.Double floor(java.lang.Double value)
	{
		return java.lang.Double.valueOf(java.lang.Math.floor(value.doubleValue()));
	}

	/** Math.Round(value): to the nearest integer, halves to the even one. */
	public static double round(double value)
	{
		return java.lang.Math.rint(value);
	}

	/** Math.Round(value, digits): to a number of fractional digits, halves to even. */
	public static java.lang.Double round(java.lang.Double value, int digits)
	{
		return java.lang.Double.valueOf(MathUtil.round(value.doubleValue(), digits));
	}
}
