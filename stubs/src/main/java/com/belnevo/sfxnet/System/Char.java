// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.internal.FormatProvider;

/** A boxed char (.NET System.Char) and the char helpers. */
public class Char extends BoxedValue
{
	private final char value;

	public Char(char value)
	{
		this.value = value;
	}

	@Override
	public java.lang.Object toJavaValue()
	{
		return Character.valueOf(value);
	}

	/** The character itself in every culture and format. */
	@Override
	public java.lang.String ToString(java.lang.String format, FormatProvider provider)
	{
		return java.lang.String.valueOf(value);
	}

	public static Char box(char value)
	{
		return new Char(value);
	}

	public static Char a(char value)
	{
		return box(value);
	}

	public static Char toObject(char value)
	{
		return box(value);
	}

	public static Char valueOf(char value)
	{
		return box(value);
	}

	/** The char of a boxed Char or a Character (an unboxing cast). */
	public static char unbox(java.lang.Object value)
	{
		if (value instanceof Char)
			return ((Char) value).value;
		if (value instanceof Character)
			return ((Character) value).charValue();
		if (value == null)
			throw new NullPointerException("Object reference not set to an instance of an object.");
		throw new com.belnevo.sfxnet.internal.ConversionException("Specified cast is not valid: " + value.getClass().getSimpleName() + " is not a Char.");
	}

	/** Char.IsDigit: a Unicode decimal digit. */
	public static boolean IsDigit(char c)
	{
		return Character.isDigit(c);
	}
}
