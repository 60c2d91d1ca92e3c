// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.ComponentModel;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.InstanceDescriptor;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;

/**
 * Converts values to and from other types, above all text (.NET TypeConverter). The base converts
 * anything to its text (ToString) and builds objects from an InstanceDescriptor; converters for
 * the runtime's simple types (numbers, booleans, text, enums, Point, Color) come from
 * {@link #forType(Type)}.
 */
public class TypeConverter extends com.belnevo.sfxnet.System.Object
{
	public TypeConverter()
	{
	}

	private static Type stringType()
	{
		return Type.fromClass(com.belnevo.sfxnet.System.String.class);
	}

	public boolean canConvertFrom(TypeDescriptorContext context, Type sourceType)
	{
		return sourceType == Type.fromClass(InstanceDescriptor.class);
	}

	public boolean canConvertTo(TypeDescriptorContext context, Type destinationType)
	{
		return destinationType == stringType();
	}

	/** Builds the object an InstanceDescriptor describes; other values cannot be converted by the base. */
	public com.belnevo.sfxnet.System.Object convertFrom(TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value)
	{
		if (value instanceof InstanceDescriptor)
		{
			return ((InstanceDescriptor) value).invoke();
		}
		throw new NotSupportedException(getClass().getSimpleName() + " cannot convert from "
				+ (value == null ? "(null)" : value.GetType().getFullName()) + ".");
	}

	/** ConvertFrom(context, culture, value). */
	public com.belnevo.sfxnet.System.Object a(TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value)
	{
		return convertFrom(context, culture, value);
	}

	/** Text of a value (ToString; "" for null), or the value itself when it already has the destination type. */
	public com.belnevo.sfxnet.System.Object convertTo(TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value, Type destinationType)
	{
		if (destinationType == null)
		{
			throw new com.belnevo.sfxnet.internal.ArgumentNullException("destinationType");
		}
		if (destinationType == stringType())
		{
			// The culture is ignored here, whereas .NET's base TypeConverter formats an
			// IFormattable value with the given culture when that culture differs from the current
			// one.
			return com.belnevo.sfxnet.System.String.box(value == null ? "" : value.ToString());
		}
		// In this stub a value that already has the destination type comes back unchanged. .NET's
		// base TypeConverter instead throws NotSupportedException for any destination other than
		// string.
		if (value != null && destinationType.isInstanceOfType(value))
		{
			return value;
		}
		throw new NotSupportedException(getClass().getSimpleName() + " cannot convert "
				+ (value == null ? "(null)" : value.GetType().getFullName()) + " to " + destinationType.getFullName() + ".");
	}

	/** The values to choose from; the base has none (null). */
	public StandardValuesCollection getStandardValues(TypeDescriptorContext context)
	{
		return null;
	}

	/** The converter for a type: one for the runtime's simple types, else the base converter. */
	public static TypeConverter forType(Type type)
	{
		if (type != null && SimpleTypeConverter.handles(type))
		{
			return new SimpleTypeConverter(type);
		}
		return new TypeConverter();
	}

	/** The values a converter offers to choose from (.NET TypeConverter.StandardValuesCollection). */
	public static class StandardValuesCollection extends com.belnevo.sfxnet.System.Object
	{
		private final java.lang.Object values;

		/** Over a collection or array of values. */
		public StandardValuesCollection(java.lang.Object values)
		{
			this.values = values;
		}

		public java.lang.Object getValues()
		{
			return values;
		}
	}

	/**
	 * Text conversions of the runtime's simple types: text, booleans, characters, numbers (in the
	 * culture's number format), enums (by name), Point ("x, y") and Color (name, "#RRGGBB" or
	 * "[a, ]r, g, b"). The list separator is the culture's.
	 */
	static final class SimpleTypeConverter extends TypeConverter
	{
		private final Type type;

		SimpleTypeConverter(Type type)
		{
			this.type = type;
		}

		static boolean handles(Type type)
		{
			int code = Type.getTypeCode(type);
			return (code >= 3 && code <= 15) || code == 18 || type.isEnum()
					|| type.getJavaClass() == com.belnevo.sfxnet.System.Drawing.Point.class
					|| type.getJavaClass() == com.belnevo.sfxnet.System.Drawing.Color.class;
		}

		@Override
		public boolean canConvertFrom(TypeDescriptorContext context, Type sourceType)
		{
			return sourceType == stringType() || super.canConvertFrom(context, sourceType);
		}

		private static java.util.Locale locale(CultureInfo culture)
		{
			return culture == null ? CultureInfo.getCurrentCulture().getLocale() : culture.getLocale();
		}

		private static java.lang.String listSeparator(CultureInfo culture)
		{
			// In this stub the list separator is derived from the decimal separator: a culture
			// whose decimal separator is ',' gets ';'. .NET's Point and Color converters instead
			// use the culture's TextInfo.ListSeparator.
			char decimal = java.text.DecimalFormatSymbols.getInstance(locale(culture)).getDecimalSeparator();
			return decimal == ',' ? ";" : ",";
		}

		@Override
		public com.belnevo.sfxnet.System.Object convertFrom(TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value)
		{
			if (!(value instanceof com.belnevo.sfxnet.System.String))
			{
				return super.convertFrom(context, culture, value);
			}
			java.lang.String text = ((java.lang.String) com.belnevo.sfxnet.internal.Boxing.toJava(value)).trim();
			Class<?> c = type.getJavaClass();
			int code = Type.getTypeCode(type);
			if (code == 18)
			{
				return value;
			}
			if (type.isEnum())
			{
				return com.belnevo.sfxnet.System.Enum.parse(type, text);
			}
			if (c == com.belnevo.sfxnet.System.Drawing.Point.class)
			{
				int[] parts = integers(text, culture, 2);
				// In this stub empty text gives a default Point, whereas .NET's PointConverter
				// gives null.
				return parts == null ? new com.belnevo.sfxnet.System.Drawing.Point() : new com.belnevo.sfxnet.System.Drawing.Point(parts[0], parts[1]);
			}
			if (c == com.belnevo.sfxnet.System.Drawing.Color.class)
			{
				return color(text, culture);
			}
			try
			{
				switch (code)
				{
					case 3:
						if (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false"))
						{
							return com.belnevo.sfxnet.internal.Boxing.toNet(java.lang.Boolean.valueOf(text.equalsIgnoreCase("true")));
						}
						throw new com.belnevo.sfxnet.internal.FormatException("'" + text + "' is not a valid value for Boolean.");
					case 4:
						// In this stub empty text throws, whereas .NET's CharConverter gives '\0'.
						if (text.length() != 1)
						{
							throw new com.belnevo.sfxnet.internal.FormatException("'" + text + "' is not a valid value for Char.");
						}
						return com.belnevo.sfxnet.internal.Boxing.toNet(text.charAt(0));
					case 5:
						return com.belnevo.sfxnet.System.SByte.box((byte) integer(text, Byte.MIN_VALUE, Byte.MAX_VALUE));
					case 6:
						return com.belnevo.sfxnet.System.Byte.box((short) integer(text, 0, 255));
					case 7:
						return com.belnevo.sfxnet.internal.Boxing.toNet((short) integer(text, Short.MIN_VALUE, Short.MAX_VALUE));
					case 9:
						return com.belnevo.sfxnet.internal.Boxing.toNet((int) integer(text, Integer.MIN_VALUE, Integer.MAX_VALUE));
					case 8:
					case 10:
					case 11:
					case 12:
						// In this stub UInt16 and UInt32 (type codes 8 and 10) accept any value
						// from 0 to Long.MAX_VALUE and are boxed from a long. .NET's
						// UInt16Converter and UInt32Converter return their own type and throw when
						// the value is out of range.
						return com.belnevo.sfxnet.internal.Boxing.toNet(integer(text, code == 11 ? Long.MIN_VALUE : 0, Long.MAX_VALUE));
					case 13:
						return com.belnevo.sfxnet.internal.Boxing.toNet(decimal(text, culture).floatValue());
					case 14:
						return com.belnevo.sfxnet.internal.Boxing.toNet(decimal(text, culture).doubleValue());
					case 15:
						return com.belnevo.sfxnet.internal.Boxing.toNet(decimal(text, culture));
					default:
						return super.convertFrom(context, culture, value);
				}
			}
			catch (NumberFormatException e)
			{
				throw new com.belnevo.sfxnet.internal.FormatException("'" + text + "' is not a valid value for " + type.getName() + ".", e);
			}
		}

		private static long integer(java.lang.String text, long min, long max)
		{
			java.lang.String t = text.startsWith("+") ? text.substring(1) : text;
			long v;
			if (t.startsWith("0x") || t.startsWith("0X") || t.startsWith("&h") || t.startsWith("&H"))
			{
				v = java.lang.Long.parseUnsignedLong(t.substring(2), 16);
			}
			else if (t.startsWith("#"))
			{
				v = java.lang.Long.parseUnsignedLong(t.substring(1), 16);
			}
			else
			{
				v = java.lang.Long.parseLong(t);
			}
			if (v < min || v > max)
			{
				throw new com.belnevo.sfxnet.internal.ls("Value was either too large or too small.");
			}
			return v;
		}

		private static java.math.BigDecimal decimal(java.lang.String text, CultureInfo culture)
		{
			java.text.DecimalFormatSymbols symbols = java.text.DecimalFormatSymbols.getInstance(locale(culture));
			java.lang.StringBuilder plain = new java.lang.StringBuilder();
			for (char ch : text.toCharArray())
			{
				if (ch == symbols.getGroupingSeparator() || ch == '\u00a0')
				{
					continue;
				}
				plain.append(ch == symbols.getDecimalSeparator() ? '.' : ch);
			}
			java.lang.String t = plain.toString();
			return new java.math.BigDecimal(t.startsWith("+") ? t.substring(1) : t);
		}

		private static int[] integers(java.lang.String text, CultureInfo culture, int count)
		{
			if (text.isEmpty())
			{
				return null;
			}
			java.lang.String[] parts = text.split(java.util.regex.Pattern.quote(listSeparator(culture)));
			if (parts.length != count)
			{
				parts = text.split(",");
			}
			if (parts.length != count)
			{
				throw new com.belnevo.sfxnet.internal.ArgumentException("'" + text + "' must have " + count + " parts.");
			}
			int[] values = new int[count];
			for (int i = 0; i < count; i++)
			{
				values[i] = java.lang.Integer.parseInt(parts[i].trim());
			}
			return values;
		}

		private static com.belnevo.sfxnet.System.Object color(java.lang.String text, CultureInfo culture)
		{
			if (text.isEmpty())
			{
				return com.belnevo.sfxnet.System.Drawing.Color.Empty;
			}
			if (text.startsWith("#") || text.startsWith("0x") || text.startsWith("0X"))
			{
				int argb = (int) java.lang.Long.parseLong(text.substring(text.charAt(0) == '#' ? 1 : 2), 16);
				int digits = text.length() - (text.charAt(0) == '#' ? 1 : 2);
				return com.belnevo.sfxnet.System.Drawing.Color.fromArgb(digits <= 6 ? 0xFF000000 | argb : argb);
			}
			java.lang.String separator = listSeparator(culture);
			if (text.contains(separator) || text.contains(","))
			{
				java.lang.String[] parts = text.split(text.contains(separator) ? java.util.regex.Pattern.quote(separator) : ",");
				int[] v = new int[parts.length];
				for (int i = 0; i < parts.length; i++)
				{
					v[i] = java.lang.Integer.parseInt(parts[i].trim());
				}
				if (v.length == 3)
				{
					return com.belnevo.sfxnet.System.Drawing.Color.fromArgb(255, v[0], v[1], v[2]);
				}
				if (v.length == 4)
				{
					return com.belnevo.sfxnet.System.Drawing.Color.fromArgb(v[0], v[1], v[2], v[3]);
				}
				throw new com.belnevo.sfxnet.internal.ArgumentException("'" + text + "' is not a valid color.");
			}
			return com.belnevo.sfxnet.System.Drawing.Color.fromName(text);
		}

		@Override
		public com.belnevo.sfxnet.System.Object convertTo(TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value, Type destinationType)
		{
			if (destinationType != stringType() || value == null)
			{
				return super.convertTo(context, culture, value, destinationType);
			}
			if (value instanceof com.belnevo.sfxnet.System.Drawing.Point)
			{
				com.belnevo.sfxnet.System.Drawing.Point p = (com.belnevo.sfxnet.System.Drawing.Point) value;
				return com.belnevo.sfxnet.System.String.box(p.getX() + listSeparator(culture) + " " + p.getY());
			}
			if (value instanceof com.belnevo.sfxnet.System.Drawing.Color)
			{
				com.belnevo.sfxnet.System.Drawing.Color c = (com.belnevo.sfxnet.System.Drawing.Color) value;
				if (c.isNamedColor())
				{
					return com.belnevo.sfxnet.System.String.box(c.getName());
				}
				java.lang.String sep = listSeparator(culture) + " ";
				java.lang.String rgb = c.getR() + sep + c.getG() + sep + c.getB();
				return com.belnevo.sfxnet.System.String.box(c.getA() == 255 ? rgb : c.getA() + sep + rgb);
			}
			if (value instanceof com.belnevo.sfxnet.System.BoxedValue && Type.getTypeCode(value.GetType()) != 18)
			{
				return com.belnevo.sfxnet.System.String.box(com.belnevo.sfxnet.internal.NetFormat.format(value, null, culture));
			}
			return super.convertTo(context, culture, value, destinationType);
		}
	}
}
