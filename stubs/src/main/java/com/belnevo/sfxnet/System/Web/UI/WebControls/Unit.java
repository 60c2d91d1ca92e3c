// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Web.UI.WebControls;

/**
 * A CSS length (.NET Unit): a value and a unit type. Types are .NET's UnitType values: 1 pixel,
 * 2 point, 3 pica, 4 inch, 5 mm, 6 cm, 7 percentage, 8 em, 9 ex. A new Unit() is empty; an empty
 * unit reports type 1 and renders as "". Pixel values are whole numbers.
 */
public class Unit extends com.belnevo.sfxnet.System.Object
{
	private static final java.lang.String[] SUFFIXES = { "", "px", "pt", "pc", "in", "mm", "cm", "%", "em", "ex" };

	private double value;
	/** 0 while empty. */
	private int type;

	public Unit()
	{
	}

	/** A pixel value. */
	public Unit(double value)
	{
		this(value, 1);
	}

	public Unit(double value, int type)
	{
		if (type < 1 || type >= SUFFIXES.length)
			throw new IllegalArgumentException("type " + type);
		this.type = type;
		this.value = type == 1 ? (int) value : value;
	}

	/** Parses "10px", "50%", "2.5em" or a bare number (pixels); null or "" gives an empty unit. */
	public static Unit parse(java.lang.String text)
	{
		java.lang.String s = text == null ? "" : text.trim().toLowerCase(java.util.Locale.ROOT);
		if (s.length() == 0)
			return new Unit();
		int end = s.length();
		while (end > 0 && (Character.isLetter(s.charAt(end - 1)) || s.charAt(end - 1) == '%'))
			end--;
		java.lang.String suffix = s.substring(end).trim();
		java.lang.String number = s.substring(0, end).trim();
		int unitType = suffix.length() == 0 ? 1 : java.util.Arrays.asList(SUFFIXES).indexOf(suffix);
		if (unitType < 1 || number.length() == 0)
			throw new IllegalArgumentException("Not a unit: " + text);
		try
		{
			return new Unit(java.lang.Double.parseDouble(number), unitType);
		}
		catch (NumberFormatException e)
		{
			throw new IllegalArgumentException("Not a unit: " + text, e);
		}
	}

	/** Parse. */
	public static Unit dh(java.lang.String text)
	{
		return parse(text);
	}

	public static Unit pixel(int value)
	{
		return new Unit(value, 1);
	}

	public static Unit pixels(int value)
	{
		return pixel(value);
	}

	/** Pixel. */
	public static Unit dy(int value)
	{
		return pixel(value);
	}

	public static Unit valueOf(int value)
	{
		return pixel(value);
	}

	public double getValue()
	{
		return value;
	}

	public int getType()
	{
		return type == 0 ? 1 : type;
	}

	public boolean isEmpty()
	{
		return type == 0;
	}

	/** IsEmpty. */
	public boolean dm()
	{
		return isEmpty();
	}

	public void copyFrom(Unit other)
	{
		value = other == null ? 0 : other.value;
		type = other == null ? 0 : other.type;
	}

	/** The text in the culture's number format, e.g. "153px" or "12,5%"; "" when empty. */
	public java.lang.String format(com.belnevo.sfxnet.System.Globalization.CultureInfo culture)
	{
		if (isEmpty())
			return "";
		java.lang.String number = java.math.BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
		if (culture != null)
		{
			char separator = java.text.DecimalFormatSymbols.getInstance(culture.getLocale()).getDecimalSeparator();
			number = number.replace('.', separator);
		}
		return number + SUFFIXES[type];
	}

	/** The text as CSS wants it ("." as decimal point). */
	@Override
	public java.lang.String ToString()
	{
		return format(null);
	}

	@Override
	public boolean Equals(java.lang.Object other)
	{
		return other instanceof Unit && ((Unit) other).type == type && ((Unit) other).value == value;
	}

	@Override
	public int GetHashCode()
	{
		return java.lang.Double.hashCode(value) * 31 + type;
	}
}
