// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.CloneableValue;
import com.belnevo.sfxnet.internal.CopyHandle;
import com.belnevo.sfxnet.internal.CopyableValue;
import com.belnevo.sfxnet.internal.FormatProvider;

/**
 * Base of the runtime enum values (.NET System.Enum). The project's enums are Java enums each
 * carrying a nested {@code Underlying extends Enum}: a value class with a public int
 * {@code mValue} and the named values as {@code public static final int} constants. This base
 * reads both by reflection to parse, list, name and convert values of any such class; the
 * project's Underlying classes override the copy, equality and Java-enum hooks.
 */
public class Enum extends com.belnevo.sfxnet.internal.EnumBase
		implements CloneableValue, CopyableValue, com.belnevo.sfxnet.internal.ValueTypeBase, com.belnevo.sfxnet.internal.pr,
		IComparable, IConvertible
{
	/** The value field every Underlying class declares. */
	private static final java.lang.String VALUE_FIELD = "mValue";

	/** The field of a Java enum constant that holds its Underlying value. */
	private static final java.lang.String API_VALUE_FIELD = "mUnderlyingValue";

	private static final Map<Class<?>, Field> VALUE_FIELDS = new ConcurrentHashMap<>();
	private static final Map<Class<?>, Map<java.lang.String, Long>> NAMES = new ConcurrentHashMap<>();

	public Enum()
	{
	}

	// ---------------------------------------------------------------- the value

	private static Field valueField(Class<?> type)
	{
		return VALUE_FIELDS.computeIfAbsent(type, c -> {
			for (Class<?> k = c; k != null && k != Enum.class; k = k.getSuperclass())
			{
				try
				{
					Field f = k.getDeclaredField(VALUE_FIELD);
					f.setAccessible(true);
					return f;
				}
				catch (NoSuchFieldException e)
				{
					// look in the superclass
				}
			}
			throw new ArgumentException("Type provided must be an Enum: " + c.getName() + " has no value field.", "enumType");
		});
	}

	/** The number of an enum value. */
	public static long toInt64(Enum value)
	{
		try
		{
			return ((Number) valueField(value.getClass()).get(value)).longValue();
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** The int of an enum value given as an object (Convert.ToInt32 of an enum). */
	public static int objectToInt(com.belnevo.sfxnet.System.Object value)
	{
		if (value instanceof Enum)
			return (int) toInt64((Enum) value);
		return com.belnevo.sfxnet.internal.Convert.toInt32(value, null);
	}

	/** A new value of an enum class with a number. */
	private static Enum create(Class<?> type, long number)
	{
		if (!Enum.class.isAssignableFrom(type))
			throw new ArgumentException("Type provided must be an Enum.", "enumType");
		try
		{
			try
			{
				Constructor<?> ctor = type.getDeclaredConstructor(int.class);
				ctor.setAccessible(true);
				return (Enum) ctor.newInstance((int) number);
			}
			catch (NoSuchMethodException e)
			{
				Constructor<?> ctor = type.getDeclaredConstructor();
				ctor.setAccessible(true);
				Enum value = (Enum) ctor.newInstance();
				Field f = valueField(type);
				if (f.getType() == long.class)
					f.setLong(value, number);
				else
					f.setInt(value, (int) number);
				return value;
			}
		}
		catch (ReflectiveOperationException e)
		{
			throw new ArgumentException("Cannot create a value of " + type.getName() + ": " + e, "enumType");
		}
	}

	/** The named values of an enum class in declaration order. */
	private static Map<java.lang.String, Long> names(Class<?> type)
	{
		return NAMES.computeIfAbsent(type, c -> {
			Map<java.lang.String, Long> map = new LinkedHashMap<>();
			for (Field f : c.getDeclaredFields())
			{
				int m = f.getModifiers();
				if (Modifier.isStatic(m) && Modifier.isFinal(m) && Modifier.isPublic(m)
						&& (f.getType() == int.class || f.getType() == long.class) && !f.getName().equals(VALUE_FIELD))
				{
					try
					{
						map.put(f.getName(), ((Number) f.get(null)).longValue());
					}
					catch (IllegalAccessException e)
					{
						throw new IllegalStateException(e);
					}
				}
			}
			return map;
		});
	}

	private static Class<?> enumClass(Type enumType)
	{
		if (enumType == null)
			throw new ArgumentNullException("Value cannot be null.", "enumType");
		Class<?> c = enumType.getJavaClass();
		if (!Enum.class.isAssignableFrom(c))
			throw new ArgumentException("Type provided must be an Enum.", "enumType");
		return c;
	}

	// ---------------------------------------------------------------- statics

	/** Enum.Parse(type, text): a name, names joined by commas (OR'ed), or a number. */
	public static Enum parse(Type enumType, java.lang.String value)
	{
		return a(enumType, value, false);
	}

	public static Enum c(Type enumType, java.lang.String value)
	{
		return parse(enumType, value);
	}

	/** Enum.Parse(type, text, ignoreCase). */
	public static Enum a(Type enumType, java.lang.String value, boolean ignoreCase)
	{
		Class<?> type = enumClass(enumType);
		if (value == null)
			throw new ArgumentNullException("Value cannot be null.", "value");
		java.lang.String text = value.trim();
		if (text.isEmpty())
			throw new ArgumentException("Must specify valid information for parsing in the string.", "value");
		char first = text.charAt(0);
		if (Character.isDigit(first) || first == '-' || first == '+')
		{
			try
			{
				return create(type, Long.parseLong(text));
			}
			catch (NumberFormatException e)
			{
				// not a number: read as names
			}
		}
		Map<java.lang.String, Long> names = names(type);
		long result = 0;
		for (java.lang.String part : text.split(","))
		{
			java.lang.String name = part.trim();
			Long v = names.get(name);
			if (v == null && ignoreCase)
			{
				for (Map.Entry<java.lang.String, Long> e : names.entrySet())
				{
					if (e.getKey().equalsIgnoreCase(name))
					{
						v = e.getValue();
						break;
					}
				}
			}
			if (v == null)
				throw new ArgumentException("Requested value '" + name + "' was not found.", "value");
			result |= v.longValue();
		}
		return create(type, result);
	}

	/** Enum.ToObject(type, number). */
	public static Enum toObject(Type enumType, long value)
	{
		return create(enumClass(enumType), value);
	}

	/** Enum.GetValues(type): one value per name, ordered by number. */
	public static Array getValues(Type enumType)
	{
		Class<?> type = enumClass(enumType);
		List<Long> numbers = new ArrayList<>(names(type).values());
		numbers.sort((x, y) -> Long.compareUnsigned(x, y));
		java.lang.Object values = java.lang.reflect.Array.newInstance(type, numbers.size());
		for (int i = 0; i < numbers.size(); i++)
			java.lang.reflect.Array.set(values, i, create(type, numbers.get(i)));
		return Array.wrap(values);
	}

	/** Enum.GetUnderlyingType: the enums here are carried in an int. */
	public static Type k(Type enumType)
	{
		Field f = valueField(enumClass(enumType));
		return Type.fromClass(f.getType() == long.class ? Int64.class : Int32.class);
	}

	// ---------------------------------------------------------------- text

	/** The name of the value; for a flags enum the names of its bits; the number when unnamed. */
	@Override
	public java.lang.String ToString()
	{
		return ToString("G");
	}

	@Override
	public java.lang.String ToString(FormatProvider provider)
	{
		return ToString("G");
	}

	/** Enum.ToString(format): "G" names, "F" flag names, "D" the number, "X" the number in hex. */
	public java.lang.String ToString(java.lang.String format)
	{
		long number = toInt64(this);
		java.lang.String f = format == null || format.isEmpty() ? "G" : format;
		switch (f)
		{
			case "D":
			case "d":
				return Long.toString(number);
			case "X":
			case "x":
				java.lang.String hex = java.lang.String.format("%08X", (int) number);
				return f.equals("x") ? hex.toLowerCase() : hex;
			case "G":
			case "g":
				return name(number, isFlags());
			case "F":
			case "f":
				return name(number, true);
			default:
				throw new com.belnevo.sfxnet.internal.FormatException("Format String can be only \"G\", \"g\", \"X\", \"x\", \"F\", \"f\", \"D\" or \"d\".");
		}
	}

	private java.lang.String name(long number, boolean flags)
	{
		Map<java.lang.String, Long> names = names(getClass());
		for (Map.Entry<java.lang.String, Long> e : names.entrySet())
			if (e.getValue().longValue() == number)
				return e.getKey();
		if (flags && number != 0)
		{
			// Largest bits first, as .NET does; the names are then listed in ascending order.
			List<Map.Entry<java.lang.String, Long>> entries = new ArrayList<>(names.entrySet());
			entries.sort((x, y) -> Long.compareUnsigned(y.getValue(), x.getValue()));
			long rest = number;
			List<java.lang.String> parts = new ArrayList<>();
			for (Map.Entry<java.lang.String, Long> e : entries)
			{
				long v = e.getValue().longValue();
				if (v != 0 && (rest & v) == v)
				{
					rest &= ~v;
					parts.add(0, e.getKey());
				}
			}
			if (rest == 0)
				return java.lang.String.join(", ", parts);
		}
		return Long.toString(number);
	}

	// ---------------------------------------------------------------- value semantics

	@Override
	public boolean Equals(java.lang.Object other)
	{
		return other instanceof com.belnevo.sfxnet.System.Object && valueEquals((com.belnevo.sfxnet.System.Object) other);
	}

	@Override
	public int GetHashCode()
	{
		return valueHashCode();
	}

	/** Order by number; values of another enum class cannot be compared. */
	@Override
	public int CompareTo(java.lang.Object other)
	{
		if (other == null)
			return 1;
		if (other.getClass() != getClass())
			throw new ArgumentException("Object must be the same type as the enum.", "target");
		return Long.compare(toInt64(this), toInt64((Enum) other));
	}

	@Override
	public int toInt32(FormatProvider provider)
	{
		return (int) toInt64(this);
	}

	/** Same enum class and same number. */
	protected boolean valueEquals(com.belnevo.sfxnet.System.Object other)
	{
		return other != null && other.getClass() == getClass() && toInt64((Enum) other) == toInt64(this);
	}

	protected int valueHashCode()
	{
		return getClass().hashCode() + Long.hashCode(toInt64(this));
	}

	protected boolean equalsImpl(com.belnevo.sfxnet.System.Object other)
	{
		return valueEquals(other);
	}

	protected int hashCodeImpl()
	{
		return valueHashCode();
	}

	protected int computeHashCode()
	{
		return valueHashCode();
	}

	protected int valueHash()
	{
		return valueHashCode();
	}

	/** Whether the values combine as bit flags ([Flags]); the flags enums override it. */
	public boolean isFlags()
	{
		return false;
	}

	// ---------------------------------------------------------------- copies

	public com.belnevo.sfxnet.System.Object cloneAs()
	{
		return (com.belnevo.sfxnet.System.Object) _memberwiseClone();
	}

	public CopyHandle cloneAsCopyHandle()
	{
		return (CopyHandle) _memberwiseClone();
	}

	public Enum cloneEnum()
	{
		return (Enum) _memberwiseClone();
	}

	public Enum copyAsEnum()
	{
		return (Enum) _memberwiseClone();
	}

	public CopyableValue copyAsRecord()
	{
		return (CopyableValue) _memberwiseClone();
	}

	public CloneableValue toEnumImplicit()
	{
		return (CloneableValue) _memberwiseClone();
	}

	// ---------------------------------------------------------------- the Java enum

	/** The Java enum class that carries this Underlying class, if any. */
	private Class<?> apiEnumClass()
	{
		Class<?> outer = getClass().getEnclosingClass();
		return outer != null && outer.isEnum() ? outer : null;
	}

	private static long apiNumber(java.lang.Object constant)
	{
		try
		{
			Field f = constant.getClass().getDeclaredField(API_VALUE_FIELD);
			f.setAccessible(true);
			return toInt64((Enum) f.get(constant));
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("The Java enum " + constant.getClass().getName() + " has no " + API_VALUE_FIELD + ".", e);
		}
	}

	/** The constant of the Java enum with this number. */
	public java.lang.Enum<?> toEnum()
	{
		Class<?> api = apiEnumClass();
		if (api == null)
			throw new com.belnevo.sfxnet.internal.InvalidOperationException(getClass().getName() + " belongs to no Java enum.");
		long number = toInt64(this);
		for (java.lang.Object constant : api.getEnumConstants())
			if (apiNumber(constant) == number)
				return (java.lang.Enum<?>) constant;
		throw new IllegalArgumentException("No constant of " + api.getName() + " has the value " + number + ".");
	}

	/** The constants of the Java enum whose bits are all set in this value. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public EnumSet<?> toEnumSet()
	{
		Class api = apiEnumClass();
		if (api == null)
			throw new com.belnevo.sfxnet.internal.InvalidOperationException(getClass().getName() + " belongs to no Java enum.");
		long number = toInt64(this);
		EnumSet set = EnumSet.noneOf(api);
		for (java.lang.Object constant : api.getEnumConstants())
		{
			long bits = apiNumber(constant);
			if (bits == number || (bits != 0 && (number & bits) == bits))
				set.add(constant);
		}
		return set;
	}

	public java.lang.Object toEnumValue()
	{
		return toEnum();
	}

	public EnumSet<?> toEnumSetValue()
	{
		return toEnumSet();
	}
}
