// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.internal.Convert;
import com.belnevo.sfxnet.internal.FormatProvider;

/** A boxed boolean (.NET System.Boolean, text "True"/"False") and the boolean helpers. */
public class Boolean extends BoxedValue
{
	private final boolean value;

	public Boolean(boolean value)
	{
		this.value = value;
	}

	@Override
	public java.lang.Object toJavaValue()
	{
		return java.lang.Boolean.valueOf(value);
	}

	/** "True" or "False" in every culture and format. */
	@Override
	public java.lang.String ToString(java.lang.String format, FormatProvider provider)
	{
		return value ? "True" : "False";
	}

	public static Boolean box(boolean value)
	{
		return new Boolean(value);
	}

	public static Boolean b(boolean value)
	{
		return box(value);
	}

	public static Boolean valueOf(boolean value)
	{
		return box(value);
	}

	/** Boxes a nullable boolean (a Java wrapper): null stays null, as a null Nullable boxes to null. */
	public static Boolean valueOf(java.lang.Boolean value)
	{
		return value == null ? null : box(value.booleanValue());
	}

	/** The boolean of a boxed Boolean or a java.lang.Boolean (an unboxing cast). */
	public static boolean unbox(java.lang.Object value)
	{
		if (value instanceof Boolean)
			return ((Boolean) value).value;
		if (value instanceof java.lang.Boolean)
			return ((java.lang.Boolean) value).booleanValue();
		if (value == null)
			throw new NullPointerException("Object reference not set to an instance of an object.");
		throw new com.belnevo.sfxnet.internal.ConversionException("Specified cast is not valid: " + value.getClass().getSimpleName() + " is not a Boolean.");
	}

	/** Convert.ToBoolean(object): booleans, "True"/"False", numbers (not 0 = true). */
	public static boolean toBoolean(java.lang.Object value)
	{
		return Convert.toBoolean(value, null);
	}

	public static boolean g(java.lang.Object value)
	{
		return toBoolean(value);
	}

	/** Boolean.Parse: "True" or "False" in any case. */
	public static boolean parse(java.lang.String text)
	{
		return Convert.parseBoolean(text);
	}

	public static boolean j(java.lang.String text)
	{
		return parse(text);
	}

	/** TryParse(s, out result) through its holder: the result is false when the text is no boolean. */
	public static boolean a(a holder)
	{
		try
		{
			holder.aa = Convert.parseBoolean(holder.text);
			return true;
		}
		catch (com.belnevo.sfxnet.internal.i | com.belnevo.sfxnet.internal.is e)
		{
			holder.aa = false;
			return false;
		}
	}

	/** Arguments of TryParse(s, out result). */
	public static class a extends com.belnevo.sfxnet.System.Object
	{
		public java.lang.String text;
		public boolean aa;

		public a(java.lang.String text, boolean result)
		{
			this.text = text;
			this.aa = result;
		}
	}
}
