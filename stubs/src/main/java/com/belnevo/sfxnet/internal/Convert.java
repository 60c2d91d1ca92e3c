// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Value conversions of the runtime (.NET System.Convert) and the reading of numbers under the .NET
 * NumberStyles flags. Shared by the boxing types, Convert.ChangeType ({@link dj}) and
 * {@link ComparableHelper}.
 */
public final class Convert
{
	/** NumberStyles.Integer: leading and trailing white space, leading sign. */
	public static final int STYLE_INTEGER = 7;
	/** NumberStyles.Float | NumberStyles.AllowThousands: what Double.Parse accepts by default. */
	public static final int STYLE_FLOAT = 231;
	/** NumberStyles.Number: what Decimal.Parse accepts by default. */
	public static final int STYLE_NUMBER = 111;

	private static final int ALLOW_LEADING_WHITE = 1;
	private static final int ALLOW_TRAILING_WHITE = 2;
	private static final int ALLOW_LEADING_SIGN = 4;
	private static final int ALLOW_TRAILING_SIGN = 8;
	private static final int ALLOW_PARENTHESES = 16;
	private static final int ALLOW_DECIMAL_POINT = 32;
	private static final int ALLOW_THOUSANDS = 64;
	private static final int ALLOW_EXPONENT = 128;
	private static final int ALLOW_CURRENCY_SYMBOL = 256;
	private static final int ALLOW_HEX_SPECIFIER = 512;

	private Convert()
	{
	}

	/** The locale of a format provider (null = the current culture). */
	public static Locale locale(FormatProvider provider)
	{
		return NetFormat.locale(provider);
	}

	// ---------------------------------------------------------------- parsing

	/**
	 * Reads an integral number within [min, max] (.NET Int32.Parse and the like).
	 *
	 * @throws ArgumentNullException for null, FormatException for text that is no number, ls
	 *         (OverflowException) for a number outside the range or with a fraction
	 */
	public static BigInteger parseInteger(java.lang.String text, int styles, FormatProvider provider, BigInteger min, BigInteger max)
	{
		if (text == null)
			throw new ArgumentNullException("Value cannot be null.", "s");
		BigDecimal value;
		// With the hex flag the digits are read as an unsigned magnitude, so "FFFFFFFF" against
		// the Int32 range overflows in this stub. .NET Int32.Parse with NumberStyles.HexNumber
		// reads the same text as the two's-complement value -1.
		if ((styles & ALLOW_HEX_SPECIFIER) != 0)
			value = parseHex(text, styles);
		else
			value = parseDecimalNumber(text, styles, locale(provider));
		if (value == null)
			throw new FormatException("Input string was not in a correct format.");
		BigInteger integral;
		try
		{
			integral = value.stripTrailingZeros().toBigIntegerExact();
		}
		catch (ArithmeticException e)
		{
			throw new ls("Value was either too large or too small for the type.");
		}
		if (integral.compareTo(min) < 0 || integral.compareTo(max) > 0)
			throw new ls("Value was either too large or too small for the type.");
		return integral;
	}

	/** Reads an integral number within the range of a long. */
	public static long parseLong(java.lang.String text, int styles, FormatProvider provider, long min, long max)
	{
		return parseInteger(text, styles, provider, BigInteger.valueOf(min), BigInteger.valueOf(max)).longValue();
	}

	/** parseInteger for TryParse: null for null text, text that is no number, or a number outside [min, max]. */
	public static BigInteger tryParseInteger(java.lang.String text, int styles, FormatProvider provider, BigInteger min, BigInteger max)
	{
		try
		{
			return parseInteger(text, styles, provider, min, max);
		}
		catch (i | is | ls e)
		{
			return null;
		}
	}

	/** parseLong for TryParse: null where it fails. */
	public static Long tryParseLong(java.lang.String text, int styles, FormatProvider provider, long min, long max)
	{
		BigInteger value = tryParseInteger(text, styles, provider, BigInteger.valueOf(min), BigInteger.valueOf(max));
		return value == null ? null : Long.valueOf(value.longValue());
	}

	/** Reads a floating-point number (.NET Double.Parse), NaN and the infinities included. */
	public static double parseDouble(java.lang.String text, int styles, FormatProvider provider)
	{
		if (text == null)
			throw new ArgumentNullException("Value cannot be null.", "s");
		Locale locale = locale(provider);
		java.lang.String trimmed = text.trim();
		DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
		if (trimmed.equals(symbols.getNaN()) || trimmed.equals("NaN"))
			return java.lang.Double.NaN;
		java.lang.String infinity = symbols.getInfinity();
		if (trimmed.equals(infinity) || trimmed.equals("Infinity") || trimmed.equals("+" + infinity) || trimmed.equals("+Infinity"))
			return java.lang.Double.POSITIVE_INFINITY;
		if (trimmed.equals("-" + infinity) || trimmed.equals("-Infinity") || trimmed.equals(symbols.getMinusSign() + infinity))
			return java.lang.Double.NEGATIVE_INFINITY;
		BigDecimal value = parseDecimalNumber(text, styles, locale);
		if (value == null)
			throw new FormatException("Input string was not in a correct format.");
		double result = value.doubleValue();
		if (result == 0 && value.signum() < 0)
			return -0.0;
		return result;
	}

	/** parseDouble for TryParse: null for null text or text that is no number. */
	public static java.lang.Double tryParseDouble(java.lang.String text, int styles, FormatProvider provider)
	{
		try
		{
			return parseDouble(text, styles, provider);
		}
		catch (i | is e)
		{
			return null;
		}
	}

	/** Reads a decimal number (.NET Decimal.Parse). */
	public static BigDecimal parseDecimal(java.lang.String text, int styles, FormatProvider provider)
	{
		if (text == null)
			throw new ArgumentNullException("Value cannot be null.", "s");
		// No decimal range or 28-digit precision is applied, so a 40-digit number comes back whole
		// in this stub. .NET Decimal.Parse throws OverflowException once the value is above about
		// 7.9e28.
		BigDecimal value = parseDecimalNumber(text, styles, locale(provider));
		if (value == null)
			throw new FormatException("Input string was not in a correct format.");
		return value;
	}

	/** Reads "True" or "False" in any case, with white space around (.NET Boolean.Parse). */
	public static boolean parseBoolean(java.lang.String text)
	{
		if (text == null)
			throw new ArgumentNullException("Value cannot be null.", "value");
		java.lang.String trimmed = text.trim();
		if (trimmed.equalsIgnoreCase("True"))
			return true;
		if (trimmed.equalsIgnoreCase("False"))
			return false;
		throw new FormatException("String '" + text + "' was not recognized as a valid Boolean.");
	}

	private static BigDecimal parseHex(java.lang.String text, int styles)
	{
		java.lang.String s = text;
		if ((styles & ALLOW_LEADING_WHITE) != 0)
			s = s.replaceFirst("^\\s+", "");
		if ((styles & ALLOW_TRAILING_WHITE) != 0)
			s = s.replaceFirst("\\s+$", "");
		if (s.isEmpty() || !s.matches("[0-9a-fA-F]+"))
			return null;
		return new BigDecimal(new BigInteger(s, 16));
	}

	private static boolean isGroupSeparator(char c, char group)
	{
		if (c == group)
			return true;
		// Cultures that group with a (narrow) no-break space also accept the other spaces.
		boolean spaceGroup = group == '\u00a0' || group == '\u202f' || group == ' ';
		return spaceGroup && (c == '\u00a0' || c == '\u202f' || c == ' ');
	}

	/**
	 * Reads a number in decimal notation under the NumberStyles flags; null when the text is not
	 * a number of that form.
	 */
	private static BigDecimal parseDecimalNumber(java.lang.String text, int styles, Locale locale)
	{
		DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
		char decimalSeparator = symbols.getDecimalSeparator();
		char groupSeparator = symbols.getGroupingSeparator();
		char minus = symbols.getMinusSign();
		java.lang.String currency = symbols.getCurrencySymbol();
		boolean allowCurrency = (styles & ALLOW_CURRENCY_SYMBOL) != 0 && currency != null && !currency.isEmpty();
		int length = text.length();
		int pos = 0;
		if ((styles & ALLOW_TRAILING_WHITE) != 0)
			while (length > 0 && Character.isWhitespace(text.charAt(length - 1)))
				length--;
		if ((styles & ALLOW_LEADING_WHITE) != 0)
			while (pos < length && Character.isWhitespace(text.charAt(pos)))
				pos++;

		boolean negative = false;
		boolean signSeen = false;
		boolean parentheses = false;
		boolean currencySeen = false;
		while (pos < length)
		{
			char c = text.charAt(pos);
			if (allowCurrency && !currencySeen && text.startsWith(currency, pos))
			{
				currencySeen = true;
				pos += currency.length();
			}
			else if ((styles & ALLOW_LEADING_SIGN) != 0 && !signSeen && !parentheses && (c == '-' || c == minus || c == '+'))
			{
				signSeen = true;
				negative = c != '+';
				pos++;
			}
			else if ((styles & ALLOW_PARENTHESES) != 0 && !signSeen && !parentheses && c == '(')
			{
				parentheses = true;
				negative = true;
				pos++;
			}
			else if ((signSeen || currencySeen || parentheses) && (styles & ALLOW_LEADING_WHITE) != 0 && Character.isWhitespace(c))
			{
				pos++;
			}
			else
			{
				break;
			}
		}

		StringBuilder digits = new StringBuilder();
		boolean digitSeen = false;
		boolean pointSeen = false;
		while (pos < length)
		{
			char c = text.charAt(pos);
			if (c >= '0' && c <= '9')
			{
				digits.append(c);
				digitSeen = true;
				pos++;
			}
			else if ((styles & ALLOW_DECIMAL_POINT) != 0 && !pointSeen && c == decimalSeparator)
			{
				digits.append('.');
				pointSeen = true;
				pos++;
			}
			else if ((styles & ALLOW_THOUSANDS) != 0 && !pointSeen && digitSeen && isGroupSeparator(c, groupSeparator))
			{
				pos++;
			}
			else
			{
				break;
			}
		}
		if (!digitSeen)
			return null;

		long exponent = 0;
		if ((styles & ALLOW_EXPONENT) != 0 && pos < length && (text.charAt(pos) == 'e' || text.charAt(pos) == 'E'))
		{
			int p = pos + 1;
			boolean negativeExponent = false;
			if (p < length && (text.charAt(p) == '-' || text.charAt(p) == minus || text.charAt(p) == '+'))
			{
				negativeExponent = text.charAt(p) != '+';
				p++;
			}
			int start = p;
			while (p < length && text.charAt(p) >= '0' && text.charAt(p) <= '9' && p - start < 9)
				p++;
			if (p == start)
				return null;
			exponent = Long.parseLong(text.substring(start, p));
			if (negativeExponent)
				exponent = -exponent;
			pos = p;
		}

		while (pos < length)
		{
			char c = text.charAt(pos);
			if (allowCurrency && !currencySeen && text.startsWith(currency, pos))
			{
				currencySeen = true;
				pos += currency.length();
			}
			else if ((styles & ALLOW_TRAILING_SIGN) != 0 && !signSeen && !parentheses && (c == '-' || c == minus || c == '+'))
			{
				signSeen = true;
				negative = c != '+';
				pos++;
			}
			else if (parentheses && c == ')')
			{
				parentheses = false;
				pos++;
			}
			else if ((styles & ALLOW_TRAILING_WHITE) != 0 && Character.isWhitespace(c))
			{
				pos++;
			}
			else
			{
				break;
			}
		}
		if (pos != length || parentheses)
			return null;
		if (digits.charAt(digits.length() - 1) == '.')
			digits.setLength(digits.length() - 1);
		BigDecimal value = new BigDecimal(digits.toString());
		if (exponent != 0)
			value = value.scaleByPowerOfTen((int) exponent);
		return negative ? value.negate() : value;
	}

	// ---------------------------------------------------------------- conversions

	/** The value behind a box, an enum value as its number; other values as they are. */
	private static java.lang.Object plain(java.lang.Object value)
	{
		if (value instanceof com.belnevo.sfxnet.System.Enum)
			return Long.valueOf(com.belnevo.sfxnet.System.Enum.toInt64((com.belnevo.sfxnet.System.Enum) value));
		return Boxing.toJava(value);
	}

	private static ConversionException invalidCast(java.lang.Object value, java.lang.String target)
	{
		return new ConversionException("Invalid cast from '" + value.getClass().getSimpleName() + "' to '" + target + "'.");
	}

	/** Converts to an integral number within [min, max] (.NET Convert.ToInt32 and the like). */
	public static long toInteger(java.lang.Object value, FormatProvider provider, long min, long max)
	{
		java.lang.Object v = plain(value);
		if (v == null)
			return 0;
		BigDecimal number;
		if (v instanceof java.lang.String)
			return parseLong((java.lang.String) v, STYLE_INTEGER, provider, min, max);
		else if (v instanceof java.lang.Boolean)
			return ((java.lang.Boolean) v).booleanValue() ? 1 : 0;
		else if (v instanceof Character)
			number = BigDecimal.valueOf(((Character) v).charValue());
		else if (v instanceof BigDecimal)
			number = (BigDecimal) v;
		else if (v instanceof BigInteger)
			number = new BigDecimal((BigInteger) v);
		else if (v instanceof java.lang.Double || v instanceof java.lang.Float)
		{
			double d = ((Number) v).doubleValue();
			if (java.lang.Double.isNaN(d) || java.lang.Double.isInfinite(d))
				throw new ls("Value was either too large or too small for the type.");
			number = new BigDecimal(d);
		}
		else if (v instanceof Number)
			number = BigDecimal.valueOf(((Number) v).longValue());
		else
			throw invalidCast(v, "Int64");
		// .NET rounds a fraction to the nearest integer, halves to the even one.
		BigDecimal rounded = number.setScale(0, RoundingMode.HALF_EVEN);
		if (rounded.compareTo(BigDecimal.valueOf(min)) < 0 || rounded.compareTo(BigDecimal.valueOf(max)) > 0)
			throw new ls("Value was either too large or too small for the type.");
		return rounded.longValue();
	}

	public static int toInt32(java.lang.Object value, FormatProvider provider)
	{
		return (int) toInteger(value, provider, Integer.MIN_VALUE, Integer.MAX_VALUE);
	}

	public static long toInt64(java.lang.Object value, FormatProvider provider)
	{
		return toInteger(value, provider, Long.MIN_VALUE, Long.MAX_VALUE);
	}

	/** Converts to a double (.NET Convert.ToDouble). */
	public static double toDouble(java.lang.Object value, FormatProvider provider)
	{
		java.lang.Object v = plain(value);
		if (v == null)
			return 0;
		if (v instanceof java.lang.String)
			return parseDouble((java.lang.String) v, STYLE_FLOAT, provider);
		if (v instanceof java.lang.Boolean)
			return ((java.lang.Boolean) v).booleanValue() ? 1 : 0;
		if (v instanceof Number)
			return ((Number) v).doubleValue();
		throw invalidCast(v, "Double");
	}

	/** Converts to a decimal (.NET Convert.ToDecimal). */
	public static BigDecimal toDecimal(java.lang.Object value, FormatProvider provider)
	{
		java.lang.Object v = plain(value);
		if (v == null)
			return BigDecimal.ZERO;
		if (v instanceof BigDecimal)
			return (BigDecimal) v;
		if (v instanceof BigInteger)
			return new BigDecimal((BigInteger) v);
		if (v instanceof java.lang.String)
			return parseDecimal((java.lang.String) v, STYLE_NUMBER, provider);
		if (v instanceof java.lang.Boolean)
			return ((java.lang.Boolean) v).booleanValue() ? BigDecimal.ONE : BigDecimal.ZERO;
		if (v instanceof java.lang.Double || v instanceof java.lang.Float)
		{
			double d = ((Number) v).doubleValue();
			if (java.lang.Double.isNaN(d) || java.lang.Double.isInfinite(d))
				throw new ls("Value was either too large or too small for a Decimal.");
			// Double.toString keeps up to 17 significant digits, so 0.1 + 0.2 gives
			// 0.30000000000000004 in this stub. .NET Convert.ToDecimal(double) rounds to 15
			// significant digits and gives 0.3.
			return new BigDecimal(java.lang.Double.toString(d));
		}
		if (v instanceof Number)
			return BigDecimal.valueOf(((Number) v).longValue());
		throw invalidCast(v, "Decimal");
	}

	/** Converts to a boolean (.NET Convert.ToBoolean): numbers are true when not 0. */
	public static boolean toBoolean(java.lang.Object value, FormatProvider provider)
	{
		java.lang.Object v = plain(value);
		if (v == null)
			return false;
		if (v instanceof java.lang.Boolean)
			return ((java.lang.Boolean) v).booleanValue();
		if (v instanceof java.lang.String)
			return parseBoolean((java.lang.String) v);
		if (v instanceof BigDecimal)
			return ((BigDecimal) v).signum() != 0;
		if (v instanceof Number)
			return ((Number) v).doubleValue() != 0;
		throw invalidCast(v, "Boolean");
	}

	/** Converts to a char (.NET Convert.ToChar): a one-character text or a number in range. */
	public static char toChar(java.lang.Object value, FormatProvider provider)
	{
		java.lang.Object v = plain(value);
		if (v instanceof Character)
			return ((Character) v).charValue();
		if (v instanceof java.lang.String)
		{
			java.lang.String s = (java.lang.String) v;
			if (s.length() != 1)
				throw new FormatException("String must be exactly one character long.");
			return s.charAt(0);
		}
		// A null value throws a ConversionException in this stub. .NET Convert.ToChar(object)
		// returns '\0' for null.
		if (v instanceof java.lang.Double || v instanceof java.lang.Float || v instanceof BigDecimal || v instanceof java.lang.Boolean || v == null)
			throw invalidCast(v == null ? "" : v, "Char");
		return (char) toInteger(v, provider, Character.MIN_VALUE, Character.MAX_VALUE);
	}

	/** The text of a value in a culture (.NET Convert.ToString): null gives "". */
	public static java.lang.String toString(java.lang.Object value, FormatProvider provider)
	{
		if (value == null)
			return "";
		if (value instanceof java.lang.String)
			return (java.lang.String) value;
		if (value instanceof com.belnevo.sfxnet.System.Object)
			return ((com.belnevo.sfxnet.System.Object) value).ToString(provider);
		if (value instanceof Number || value instanceof java.util.Date)
			return NetFormat.format(value, null, provider);
		if (value instanceof java.lang.Boolean)
			return ((java.lang.Boolean) value).booleanValue() ? "True" : "False";
		return value.toString();
	}

	/**
	 * Converts a value to the type of a class (.NET Convert.ChangeType): the runtime's boxes and
	 * the Java wrappers of numbers, booleans and chars, strings, DateTime, TimeSpan and enums.
	 * The result is of the class asked for (a box for the runtime's classes, a wrapper for Java's).
	 *
	 * @throws ConversionException when no conversion exists, FormatException when a text cannot
	 *         be read, ls (OverflowException) when a number is out of range
	 */
	public static java.lang.Object changeType(java.lang.Object value, Class<?> target, FormatProvider provider)
	{
		if (target == null)
			throw new ArgumentNullException("Value cannot be null.", "conversionType");
		if (target.isPrimitive())
			target = wrapperOf(target);
		if (value == null)
		{
			if (isValueClass(target))
				throw new ConversionException("Null object cannot be converted to a value type.");
			return null;
		}
		if (target.isInstance(value))
			return value;
		if (target == java.lang.Object.class || target == com.belnevo.sfxnet.System.Object.class)
			return Boxing.toNet(value);
		if (target == com.belnevo.sfxnet.System.String.class)
			return com.belnevo.sfxnet.System.String.box(toString(value, provider));
		if (target == java.lang.String.class)
			return toString(value, provider);
		if (target == com.belnevo.sfxnet.System.Boolean.class)
			return com.belnevo.sfxnet.System.Boolean.box(toBoolean(value, provider));
		if (target == java.lang.Boolean.class)
			return java.lang.Boolean.valueOf(toBoolean(value, provider));
		if (target == com.belnevo.sfxnet.System.Int32.class)
			return com.belnevo.sfxnet.System.Int32.box(toInt32(value, provider));
		if (target == Integer.class)
			return Integer.valueOf(toInt32(value, provider));
		if (target == com.belnevo.sfxnet.System.Int64.class)
			return com.belnevo.sfxnet.System.Int64.box(toInt64(value, provider));
		if (target == Long.class)
			return Long.valueOf(toInt64(value, provider));
		if (target == com.belnevo.sfxnet.System.Int16.class)
			return com.belnevo.sfxnet.System.Int16.box((short) toInteger(value, provider, Short.MIN_VALUE, Short.MAX_VALUE));
		if (target == Short.class)
			return Short.valueOf((short) toInteger(value, provider, Short.MIN_VALUE, Short.MAX_VALUE));
		if (target == com.belnevo.sfxnet.System.Byte.class)
			return com.belnevo.sfxnet.System.Byte.box((short) toInteger(value, provider, 0, 255));
		if (target == com.belnevo.sfxnet.System.SByte.class)
			return com.belnevo.sfxnet.System.SByte.box((byte) toInteger(value, provider, java.lang.Byte.MIN_VALUE, java.lang.Byte.MAX_VALUE));
		if (target == java.lang.Byte.class)
			return java.lang.Byte.valueOf((byte) toInteger(value, provider, java.lang.Byte.MIN_VALUE, java.lang.Byte.MAX_VALUE));
		if (target == com.belnevo.sfxnet.System.UInt16.class)
			return com.belnevo.sfxnet.System.UInt16.box((int) toInteger(value, provider, 0, 65535));
		if (target == com.belnevo.sfxnet.System.UInt32.class)
			return com.belnevo.sfxnet.System.UInt32.box(toInteger(value, provider, 0, 4294967295L));
		// The upper bound is Long.MAX_VALUE in this stub, so values from 2^63 to 2^64 - 1 throw
		// the overflow. .NET UInt64 holds them.
		if (target == com.belnevo.sfxnet.System.UInt64.class)
			return com.belnevo.sfxnet.System.UInt64.box(toInteger(value, provider, 0, Long.MAX_VALUE));
		if (target == com.belnevo.sfxnet.System.Double.class)
			return com.belnevo.sfxnet.System.Double.box(toDouble(value, provider));
		if (target == java.lang.Double.class)
			return java.lang.Double.valueOf(toDouble(value, provider));
		if (target == com.belnevo.sfxnet.System.Single.class)
			return com.belnevo.sfxnet.System.Single.box((float) toDouble(value, provider));
		if (target == java.lang.Float.class)
			return java.lang.Float.valueOf((float) toDouble(value, provider));
		if (target == com.belnevo.sfxnet.System.Decimal.class)
			return com.belnevo.sfxnet.System.Decimal.a(toDecimal(value, provider));
		if (target == BigDecimal.class)
			return toDecimal(value, provider);
		if (target == com.belnevo.sfxnet.System.Char.class)
			return com.belnevo.sfxnet.System.Char.box(toChar(value, provider));
		if (target == Character.class)
			return Character.valueOf(toChar(value, provider));
		// An enum target reads a string by name and a number by value in this stub. .NET
		// Convert.ChangeType throws InvalidCastException for an enum target unless the value
		// already has that type.
		if (com.belnevo.sfxnet.System.Enum.class.isAssignableFrom(target))
		{
			com.belnevo.sfxnet.System.Type type = com.belnevo.sfxnet.System.Type.fromClass(target);
			java.lang.Object v = Boxing.toJava(value);
			if (v instanceof java.lang.String)
				return com.belnevo.sfxnet.System.Enum.parse(type, (java.lang.String) v);
			return com.belnevo.sfxnet.System.Enum.toObject(type, toInt64(value, provider));
		}
		if (target == com.belnevo.sfxnet.System.DateTime.class)
		{
			java.lang.Object v = Boxing.toJava(value);
			if (v instanceof java.util.Date)
				return com.belnevo.sfxnet.System.DateTime.fromJavaDate((java.util.Date) v);
			if (v instanceof java.lang.String)
			{
				com.belnevo.sfxnet.System.DateTime result = new com.belnevo.sfxnet.System.DateTime(0L);
				if (!com.belnevo.sfxnet.System.DateTime.tryParse((java.lang.String) v, result))
					throw new FormatException("String '" + v + "' was not recognized as a valid DateTime.");
				return result;
			}
			throw invalidCast(value, "DateTime");
		}
		// A string becomes a TimeSpan in this stub. In .NET Convert.ChangeType the conversion from
		// String has no TimeSpan case and throws InvalidCastException.
		if (target == com.belnevo.sfxnet.System.TimeSpan.class)
		{
			java.lang.Object v = Boxing.toJava(value);
			if (v instanceof java.lang.String)
			{
				com.belnevo.sfxnet.System.TimeSpan result = new com.belnevo.sfxnet.System.TimeSpan(0L);
				if (!com.belnevo.sfxnet.System.TimeSpan.tryParse((java.lang.String) v, result))
					throw new FormatException("String '" + v + "' was not recognized as a valid TimeSpan.");
				return result;
			}
			throw invalidCast(value, "TimeSpan");
		}
		throw invalidCast(value, target.getSimpleName());
	}

	private static Class<?> wrapperOf(Class<?> primitive)
	{
		if (primitive == int.class)
			return Integer.class;
		if (primitive == long.class)
			return Long.class;
		if (primitive == short.class)
			return Short.class;
		if (primitive == byte.class)
			return java.lang.Byte.class;
		if (primitive == double.class)
			return java.lang.Double.class;
		if (primitive == float.class)
			return java.lang.Float.class;
		if (primitive == boolean.class)
			return java.lang.Boolean.class;
		if (primitive == char.class)
			return Character.class;
		return primitive;
	}

	private static boolean isValueClass(Class<?> target)
	{
		return Number.class.isAssignableFrom(target) || target == java.lang.Boolean.class || target == Character.class
				|| target == com.belnevo.sfxnet.System.Int32.class || target == com.belnevo.sfxnet.System.Int64.class
				|| target == com.belnevo.sfxnet.System.Int16.class || target == com.belnevo.sfxnet.System.Byte.class
				|| target == com.belnevo.sfxnet.System.SByte.class || target == com.belnevo.sfxnet.System.UInt16.class
				|| target == com.belnevo.sfxnet.System.UInt32.class || target == com.belnevo.sfxnet.System.UInt64.class
				|| target == com.belnevo.sfxnet.System.Double.class || target == com.belnevo.sfxnet.System.Single.class
				|| target == com.belnevo.sfxnet.System.Decimal.class || target == com.belnevo.sfxnet.System.Boolean.class
				|| target == com.belnevo.sfxnet.System.Char.class || target == com.belnevo.sfxnet.System.DateTime.class
				|| target == com.belnevo.sfxnet.System.TimeSpan.class
				|| com.belnevo.sfxnet.System.Enum.class.isAssignableFrom(target);
	}
}
