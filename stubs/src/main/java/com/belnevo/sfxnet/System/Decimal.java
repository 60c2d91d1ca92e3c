// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

import java.math.BigDecimal;
import java.math.MathContext;

/** A decimal number (.NET System.Decimal) over a java.math.BigDecimal. */
public class Decimal extends BoxedValue
{
	private final BigDecimal value;

	/** The decimal of a double, rounded to 15 significant digits as .NET does. */
	public Decimal(double value)
	{
		this(fromDoubleValue(value));
	}

	private Decimal(BigDecimal value)
	{
		this.value = value;
	}

	private static BigDecimal fromDoubleValue(double value)
	{
		if (java.lang.Double.isNaN(value) || java.lang.Double.isInfinite(value))
			throw new com.belnevo.sfxnet.internal.ls("Value was either too large or too small for a Decimal.");
		BigDecimal d = new BigDecimal(value, new MathContext(15)).stripTrailingZeros();
		return d.scale() < 0 ? d.setScale(0) : d;
	}

	@Override
	public java.lang.Object toJavaValue()
	{
		return value;
	}

	/** The same number, whatever the scale (1.0 equals 1.00). */
	@Override
	public boolean Equals(java.lang.Object other)
	{
		return other instanceof Decimal && value.compareTo(((Decimal) other).value) == 0;
	}

	@Override
	public int GetHashCode()
	{
		return value.signum() == 0 ? 0 : value.stripTrailingZeros().hashCode();
	}

	/** The value as a double. */
	public double doubleValue()
	{
		return value.doubleValue();
	}

	// ---------------------------------------------------------------- boxing and conversion

	public static Decimal a(BigDecimal value)
	{
		return new Decimal(value);
	}

	/** Boxing a decimal gives the decimal itself (an immutable value). */
	public static com.belnevo.sfxnet.System.Object box(Decimal value)
	{
		return value;
	}

	public static Decimal fromDouble(double value)
	{
		return new Decimal(value);
	}

	public static Decimal valueOf(double value)
	{
		return new Decimal(value);
	}

	/** The decimal of a boxed Decimal or a BigDecimal (an unboxing cast). */
	public static Decimal unbox(java.lang.Object value)
	{
		if (value instanceof Decimal)
			return (Decimal) value;
		if (value instanceof BigDecimal)
			return new Decimal((BigDecimal) value);
		if (value == null)
			throw new NullPointerException("Object reference not set to an instance of an object.");
		throw new com.belnevo.sfxnet.internal.ConversionException("Specified cast is not valid: " + value.getClass().getSimpleName() + " is not a Decimal.");
	}

	/** Decimal.ToDouble. */
	public static double toDouble(Decimal value)
	{
		return value.value.doubleValue();
	}

	/** A double passed through a decimal: rounded to the 15 significant digits a decimal keeps. */
	public static double toDouble(double value)
	{
		return fromDoubleValue(value).doubleValue();
	}

	public static double f(double value)
	{
		return toDouble(value);
	}
}
