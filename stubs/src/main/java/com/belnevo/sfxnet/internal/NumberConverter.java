// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Convert.ToSingle for layout values: numbers, booleans and invariant-culture number text. */
public class NumberConverter extends com.belnevo.sfxnet.System.Object
{
	public static float toNumber(com.belnevo.sfxnet.System.Object value)
	{
		java.lang.Object plain = Boxing.toJava(value);
		if (plain == null)
			return 0f;
		if (plain instanceof java.lang.Number)
			return ((java.lang.Number) plain).floatValue();
		if (plain instanceof java.lang.Boolean)
			return ((java.lang.Boolean) plain).booleanValue() ? 1f : 0f;
		if (plain instanceof java.lang.Character)
			throw new java.lang.ClassCastException("Invalid cast from 'Char' to 'Single'.");
		try
		{
			return java.lang.Float.parseFloat(plain.toString().trim());
		}
		catch (java.lang.NumberFormatException e)
		{
			throw new FormatException("Input string was not in a correct format.");
		}
	}
}
