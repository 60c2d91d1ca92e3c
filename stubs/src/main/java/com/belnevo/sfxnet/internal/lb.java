// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** .NET Math functions under their short names. */
public class lb extends com.belnevo.sfxnet.System.Object
{
	/** Math.Max(float, float). */
	public static float i(float a, float b)
	{
		return java.lang.Math.max(a, b);
	}

	/** Math.Min(float, float). */
	public static float j(float a, float b)
	{
		return java.lang.Math.min(a, b);
	}

	/** Math.Max(int, int). */
	public static int j(int a, int b)
	{
		return java.lang.Math.max(a, b);
	}

	/** Math.Min(int, int). */
	public static int k(int a, int b)
	{
		return java.lang.Math.min(a, b);
	}

	/** Math.Atan2(y, x). */
	public static double d(double y, double x)
	{
		return java.lang.Math.atan2(y, x);
	}

	/** Math.Sin. */
	public static double E(double a)
	{
		return java.lang.Math.sin(a);
	}

	/** Math.Cos. */
	public static double x(double a)
	{
		return java.lang.Math.cos(a);
	}

	/** Math.Floor. */
	public static double z(double a)
	{
		return java.lang.Math.floor(a);
	}

	/** Math.Sqrt. */
	public static double F(double a)
	{
		return java.lang.Math.sqrt(a);
	}

	/** Math.Round(value, digits), halves to even. */
	public static double a(double value, int digits)
	{
		return MathUtil.round(value, digits);
	}
}
