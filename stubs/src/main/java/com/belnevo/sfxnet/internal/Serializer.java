// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Serializes objects as JSON (.NET JavaScriptSerializer.Serialize): null, booleans, numbers,
 * strings and characters, DateTime as "\/Date(ms)\/", arrays and enumerables as arrays,
 * dictionaries (Java maps and runtime dictionaries) as objects, and any other object as an object
 * of its public instance fields and properties.
 */
public class Serializer extends com.belnevo.sfxnet.System.Object
{
	private int maxLength = 2097152;

	public Serializer()
	{
	}

	public void setMaxLength(int value)
	{
		if (value < 1)
			throw new ArgumentOutOfRangeException("The maximum length must be positive.");
		this.maxLength = value;
	}

	public java.lang.String serialize(java.lang.Object value)
	{
		StringBuilder json = new StringBuilder();
		write(json, value, java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>()));
		if (json.length() > maxLength)
			throw new InvalidOperationException("The length of the string exceeds the value set on the maxJsonLength property.");
		return json.toString();
	}

	private void write(StringBuilder json, java.lang.Object value, java.util.Set<java.lang.Object> path)
	{
		value = Boxing.toJava(value);
		if (value == null)
			json.append("null");
		else if (value instanceof java.lang.String || value instanceof Character)
			quote(json, value.toString());
		else if (value instanceof java.lang.Boolean)
			json.append(value.toString());
		else if (value instanceof java.lang.Double || value instanceof Float)
			json.append(number(((Number) value).doubleValue()));
		else if (value instanceof java.math.BigDecimal)
			json.append(((java.math.BigDecimal) value).toPlainString());
		else if (value instanceof Number)
			json.append(value.toString());
		else if (value instanceof Enum<?>)
			json.append(((Enum<?>) value).ordinal());
		else if (value instanceof com.belnevo.sfxnet.System.DateTime)
			json.append("\"\\/Date(").append(((com.belnevo.sfxnet.System.DateTime) value).toJavaDate().getTime()).append(")\\/\"");
		else
		{
			if (!path.add(value))
				throw new InvalidOperationException("A circular reference was detected while serializing an object of type '" + value.getClass().getName() + "'.");
			if (value instanceof java.util.Map<?, ?>)
				writeMap(json, (java.util.Map<?, ?>) value, path);
			else if (value instanceof com.belnevo.sfxnet.System.Collections.IDictionary)
				writeMap(json, entriesOf(value), path);
			else if (value.getClass().isArray())
			{
				json.append('[');
				for (int i = 0, n = java.lang.reflect.Array.getLength(value); i < n; i++)
				{
					if (i > 0)
						json.append(',');
					write(json, java.lang.reflect.Array.get(value, i), path);
				}
				json.append(']');
			}
			else if (value instanceof java.lang.Iterable<?>)
			{
				json.append('[');
				boolean first = true;
				for (java.lang.Object item : (java.lang.Iterable<?>) value)
				{
					if (!first)
						json.append(',');
					first = false;
					write(json, item, path);
				}
				json.append(']');
			}
			else if (value instanceof com.belnevo.sfxnet.System.Collections.IEnumerable)
			{
				json.append('[');
				com.belnevo.sfxnet.System.Collections.IEnumerator items = ((com.belnevo.sfxnet.System.Collections.IEnumerable) value).getEnumerator();
				boolean first = true;
				while (items.moveNext())
				{
					if (!first)
						json.append(',');
					first = false;
					write(json, items.getCurrent(), path);
				}
				json.append(']');
			}
			else
				writeFields(json, value, path);
			path.remove(value);
		}
	}

	private void writeMap(StringBuilder json, java.util.Map<?, ?> map, java.util.Set<java.lang.Object> path)
	{
		json.append('{');
		boolean first = true;
		for (java.util.Map.Entry<?, ?> entry : map.entrySet())
		{
			if (!first)
				json.append(',');
			first = false;
			quote(json, java.lang.String.valueOf(Boxing.toJava(entry.getKey())));
			json.append(':');
			write(json, entry.getValue(), path);
		}
		json.append('}');
	}

	/** A runtime dictionary's entries (key/value pairs) in enumeration order. */
	private static java.util.Map<java.lang.Object, java.lang.Object> entriesOf(java.lang.Object dictionary)
	{
		java.util.Map<java.lang.Object, java.lang.Object> entries = new java.util.LinkedHashMap<>();
		try
		{
			for (java.lang.Object entry : JsonSerializer.elementsOf(dictionary))
				entries.put(entry.getClass().getMethod("getKey").invoke(entry), entry.getClass().getMethod("getValue").invoke(entry));
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
		return entries;
	}

	/** An object as its public instance fields, then its properties (public getX/setX pairs, named X). */
	private void writeFields(StringBuilder json, java.lang.Object value, java.util.Set<java.lang.Object> path)
	{
		java.util.List<Class<?>> classes = new java.util.ArrayList<>();
		for (Class<?> c = value.getClass(); c != null && c != com.belnevo.sfxnet.System.Object.class && c != java.lang.Object.class; c = c.getSuperclass())
			classes.add(0, c);
		java.util.Map<java.lang.String, java.lang.Object> members = new java.util.LinkedHashMap<>();
		for (Class<?> c : classes)
		{
			for (java.lang.reflect.Field field : c.getDeclaredFields())
			{
				int modifiers = field.getModifiers();
				if (!java.lang.reflect.Modifier.isPublic(modifiers) || java.lang.reflect.Modifier.isStatic(modifiers) || field.isSynthetic())
					continue;
				try
				{
					field.trySetAccessible();
					members.put(field.getName(), field.get(value));
				}
				catch (IllegalAccessException e)
				{
					continue;
				}
			}
		}
		for (Class<?> c : classes)
		{
			java.util.TreeMap<java.lang.String, java.lang.reflect.Method> getters = new java.util.TreeMap<>();
			for (java.lang.reflect.Method method : c.getDeclaredMethods())
			{
				java.lang.String name = method.getName();
				// A getter counts as a property here only if the same class has a public setX
				// taking the getter's return type, so read-only properties are left out of the
				// JSON, whereas .NET's JavaScriptSerializer also writes public properties that
				// have only a getter.
				if (name.length() > 3 && name.startsWith("get") && method.getParameterCount() == 0 && method.getReturnType() != void.class
						&& java.lang.reflect.Modifier.isPublic(method.getModifiers()) && !java.lang.reflect.Modifier.isStatic(method.getModifiers())
						&& !method.isSynthetic() && hasSetter(c, name.substring(3), method.getReturnType()))
					getters.put(name.substring(3), method);
			}
			for (java.util.Map.Entry<java.lang.String, java.lang.reflect.Method> getter : getters.entrySet())
			{
				try
				{
					getter.getValue().trySetAccessible();
					members.putIfAbsent(getter.getKey(), getter.getValue().invoke(value));
				}
				catch (IllegalAccessException e)
				{
					continue;
				}
				catch (java.lang.reflect.InvocationTargetException e)
				{
					throw new InvalidOperationException("Reading the property '" + getter.getKey() + "' failed.", e.getCause());
				}
			}
		}
		json.append('{');
		boolean first = true;
		for (java.util.Map.Entry<java.lang.String, java.lang.Object> member : members.entrySet())
		{
			if (!first)
				json.append(',');
			first = false;
			quote(json, member.getKey());
			json.append(':');
			write(json, member.getValue(), path);
		}
		json.append('}');
	}

	private static boolean hasSetter(Class<?> c, java.lang.String property, Class<?> type)
	{
		try
		{
			return java.lang.reflect.Modifier.isPublic(c.getMethod("set" + property, type).getModifiers());
		}
		catch (NoSuchMethodException e)
		{
			return false;
		}
	}

	private static java.lang.String number(double d)
	{
		if (java.lang.Double.isNaN(d) || java.lang.Double.isInfinite(d))
			return "\"" + (java.lang.Double.isNaN(d) ? "NaN" : d > 0 ? "Infinity" : "-Infinity") + "\"";
		if (d == Math.rint(d) && Math.abs(d) < 1e15)
			return java.lang.Long.toString((long) d);
		return java.lang.Double.toString(d);
	}

	private static void quote(StringBuilder json, java.lang.String text)
	{
		json.append('"');
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
			case '"':
				json.append("\\\"");
				break;
			case '\\':
				json.append("\\\\");
				break;
			case '\b':
				json.append("\\b");
				break;
			case '\f':
				json.append("\\f");
				break;
			case '\n':
				json.append("\\n");
				break;
			case '\r':
				json.append("\\r");
				break;
			case '\t':
				json.append("\\t");
				break;
			case '<':
			case '>':
			case '&':
			case '\'':
				json.append(java.lang.String.format("\\u%04x", (int) c));
				break;
			default:
				if (c < ' ')
					json.append(java.lang.String.format("\\u%04x", (int) c));
				else
					json.append(c);
			}
		}
		json.append('"');
	}
}
