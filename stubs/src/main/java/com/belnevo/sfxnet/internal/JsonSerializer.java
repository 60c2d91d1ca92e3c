// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * JSON over plain Java objects (.NET JavaScriptSerializer). serialize writes null, strings,
 * numbers, booleans, dates ("\/Date(ms)\/"), maps and dictionaries (objects of their key/value
 * entries), arrays and other enumerables (arrays), and other objects as their public instance
 * fields. deserialize reads into a class with public fields (nested objects and arrays by the
 * fields' types), into a Dictionary (runtime values), or into a String or number.
 */
public class JsonSerializer extends com.belnevo.sfxnet.System.Object
{
	public JsonSerializer()
	{
	}

	public java.lang.String serialize(java.lang.Object value)
	{
		StringBuilder sb = new StringBuilder();
		write(sb, value, 0);
		return sb.toString();
	}

	public <T> T deserialize(java.lang.String json, Class<T> type)
	{
		java.lang.Object parsed = json == null ? null : new Parser(json).parseDocument();
		@SuppressWarnings("unchecked")
		T result = (T) convert(parsed, type);
		return result;
	}

	// --- writing ---

	private static final int MAX_DEPTH = 100;

	private void write(StringBuilder sb, java.lang.Object value, int depth)
	{
		if (depth > MAX_DEPTH)
			throw new IllegalStateException("A circular reference was found while serializing");
		java.lang.Object v = Boxing.toJava(value);
		if (v == null)
			sb.append("null");
		else if (v instanceof java.lang.String || v instanceof Character)
			writeString(sb, v.toString());
		else if (v instanceof java.lang.Boolean)
			sb.append(v.toString());
		else if (v instanceof Number)
			sb.append(number((Number) v));
		else if (v instanceof com.belnevo.sfxnet.System.DateTime)
			sb.append("\"\\/Date(").append(((com.belnevo.sfxnet.System.DateTime) v).toJavaDate().getTime()).append(")\\/\"");
		else if (v instanceof java.util.Date)
			sb.append("\"\\/Date(").append(((java.util.Date) v).getTime()).append(")\\/\"");
		else if (v instanceof java.util.Map)
			writeObject(sb, ((java.util.Map<?, ?>) v).entrySet(), depth);
		else if (v instanceof com.belnevo.sfxnet.System.Collections.IDictionary)
		{
			java.util.List<java.util.Map.Entry<?, ?>> entries = new java.util.ArrayList<>();
			for (java.lang.Object element : elementsOf(v))
				entries.add(new java.util.AbstractMap.SimpleEntry<>(call(element, "getKey"), call(element, "getValue")));
			writeObject(sb, entries, depth);
		}
		else if (v.getClass().isArray() || v instanceof Iterable || v instanceof com.belnevo.sfxnet.System.Collections.IEnumerable)
		{
			java.util.List<java.lang.Object> elements = elementsOf(v);
			sb.append('[');
			for (int i = 0; i < elements.size(); i++)
			{
				if (i > 0)
					sb.append(',');
				write(sb, elements.get(i), depth + 1);
			}
			sb.append(']');
		}
		else
		{
			java.util.List<java.util.Map.Entry<?, ?>> fields = new java.util.ArrayList<>();
			// Only public instance fields are written, and a field named mApiObject is left out.
			// The .NET JavaScriptSerializer also writes an object's public properties, but this
			// stub reads no getters, so values held only in properties do not appear in the JSON.
			for (java.lang.reflect.Field field : publicFields(v.getClass()))
			{
				try
				{
					fields.add(new java.util.AbstractMap.SimpleEntry<>(field.getName(), field.get(v)));
				}
				catch (IllegalAccessException e)
				{
					throw new IllegalStateException(e);
				}
			}
			writeObject(sb, fields, depth);
		}
	}

	private void writeObject(StringBuilder sb, java.util.Collection<? extends java.util.Map.Entry<?, ?>> entries, int depth)
	{
		sb.append('{');
		boolean first = true;
		for (java.util.Map.Entry<?, ?> entry : entries)
		{
			if (!first)
				sb.append(',');
			first = false;
			writeString(sb, java.lang.String.valueOf(Boxing.toJava(entry.getKey())));
			sb.append(':');
			write(sb, entry.getValue(), depth + 1);
		}
		sb.append('}');
	}

	private static java.lang.String number(Number n)
	{
		if (n instanceof java.lang.Double || n instanceof Float)
		{
			double d = n.doubleValue();
			if (java.lang.Double.isNaN(d) || java.lang.Double.isInfinite(d))
				return java.lang.Double.toString(d);
			return java.math.BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
		}
		if (n instanceof java.math.BigDecimal)
			return ((java.math.BigDecimal) n).stripTrailingZeros().toPlainString();
		return n.toString();
	}

	private static void writeString(StringBuilder sb, java.lang.String s)
	{
		sb.append('"');
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
			case '"': sb.append("\\\""); break;
			case '\\': sb.append("\\\\"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\t': sb.append("\\t"); break;
			case '\b': sb.append("\\b"); break;
			case '\f': sb.append("\\f"); break;
			default:
				if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == '\'')
					sb.append(java.lang.String.format("\\u%04x", (int) c));
				else
					sb.append(c);
			}
		}
		sb.append('"');
	}

	/** The public instance fields of the class and its superclasses, superclass fields first. */
	private static java.util.List<java.lang.reflect.Field> publicFields(Class<?> type)
	{
		java.util.List<java.lang.reflect.Field> fields = new java.util.ArrayList<>();
		for (java.lang.reflect.Field field : type.getFields())
		{
			int modifiers = field.getModifiers();
			if (!java.lang.reflect.Modifier.isStatic(modifiers) && !field.getName().equals("mApiObject"))
				fields.add(field);
		}
		fields.sort(java.util.Comparator.comparingInt(f -> depthOf(f.getDeclaringClass())));
		return fields;
	}

	private static int depthOf(Class<?> type)
	{
		int depth = 0;
		for (Class<?> c = type; c != null; c = c.getSuperclass())
			depth++;
		return depth;
	}

	private static java.lang.Object call(java.lang.Object target, java.lang.String method)
	{
		try
		{
			java.lang.reflect.Method m = target.getClass().getMethod(method);
			m.setAccessible(true);
			return m.invoke(target);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** The elements of an array, a Java Iterable or a runtime enumerable, in order. */
	static java.util.List<java.lang.Object> elementsOf(java.lang.Object value)
	{
		java.util.List<java.lang.Object> elements = new java.util.ArrayList<>();
		if (value == null)
			return elements;
		if (value.getClass().isArray())
		{
			for (int i = 0; i < java.lang.reflect.Array.getLength(value); i++)
				elements.add(java.lang.reflect.Array.get(value, i));
		}
		else if (value instanceof Iterable)
		{
			for (java.lang.Object element : (Iterable<?>) value)
				elements.add(element);
		}
		else if (value instanceof com.belnevo.sfxnet.System.Collections.IEnumerable)
		{
			com.belnevo.sfxnet.System.Collections.IEnumerator e = ((com.belnevo.sfxnet.System.Collections.IEnumerable) value).getEnumerator();
			while (e.moveNext())
				elements.add(e.getCurrent());
		}
		else
			throw new IllegalArgumentException("Not a sequence: " + value.getClass().getName());
		return elements;
	}

	// --- reading ---

	/** Converts a parsed JSON value (Map, List, String, Number, Boolean, null) to the type. */
	private java.lang.Object convert(java.lang.Object json, Class<?> type)
	{
		if (type == null || type == java.lang.Object.class)
			return toRuntime(json);
		if (type == com.belnevo.sfxnet.System.Object.class)
			return Boxing.toNet(toRuntime(json));
		if (json == null && type == boolean.class)
			return java.lang.Boolean.FALSE;
		if (json == null && type == char.class)
			return '\0';
		if (json == null)
			return type.isPrimitive() ? toNumber(0L, type) : null;
		if (type == java.lang.String.class)
			return json instanceof Number ? number((Number) json) : json.toString();
		if (type == com.belnevo.sfxnet.System.String.class)
			return com.belnevo.sfxnet.System.String.box(json instanceof Number ? number((Number) json) : json.toString());
		if (type == boolean.class || type == java.lang.Boolean.class)
			return json instanceof java.lang.Boolean ? json : java.lang.Boolean.valueOf(json.toString());
		if (type == char.class || type == Character.class)
			return json.toString().isEmpty() ? '\0' : json.toString().charAt(0);
		if (type.isPrimitive() || Number.class.isAssignableFrom(type))
			return toNumber(json, type);
		if (type == com.belnevo.sfxnet.System.DateTime.class)
			return com.belnevo.sfxnet.System.DateTime.fromJavaDate(new java.util.Date(dateMillis(json)));
		if (type.isArray())
		{
			java.util.List<?> list = (java.util.List<?>) json;
			java.lang.Object array = java.lang.reflect.Array.newInstance(type.getComponentType(), list.size());
			for (int i = 0; i < list.size(); i++)
				java.lang.reflect.Array.set(array, i, convert(list.get(i), type.getComponentType()));
			return array;
		}
		if (com.belnevo.sfxnet.System.Collections.Generic.Dictionary.class.isAssignableFrom(type))
		{
			@SuppressWarnings("unchecked")
			com.belnevo.sfxnet.System.Collections.Generic.Dictionary<java.lang.Object, java.lang.Object> dictionary =
				(com.belnevo.sfxnet.System.Collections.Generic.Dictionary<java.lang.Object, java.lang.Object>) newInstance(type);
			for (java.util.Map.Entry<?, ?> entry : ((java.util.Map<?, ?>) json).entrySet())
				dictionary.add(entry.getKey(), toRuntime(entry.getValue()));
			return dictionary;
		}
		if (json instanceof java.util.Map)
		{
			java.lang.Object result = newInstance(type);
			// Only public non-final fields are set from matching JSON members, and other members
			// are skipped. The .NET JavaScriptSerializer also fills public settable properties,
			// but this stub never calls setters, so those keep the values the no-argument
			// constructor gave them.
			for (java.lang.reflect.Field field : publicFields(type))
			{
				java.util.Map<?, ?> map = (java.util.Map<?, ?>) json;
				if (!map.containsKey(field.getName()) || java.lang.reflect.Modifier.isFinal(field.getModifiers()))
					continue;
				try
				{
					field.set(result, convert(map.get(field.getName()), field.getType()));
				}
				catch (IllegalAccessException e)
				{
					throw new IllegalStateException(e);
				}
			}
			return result;
		}
		throw new IllegalArgumentException("Cannot convert JSON " + json + " to " + type.getName());
	}

	/** A parsed JSON value as runtime values: boxes, Dictionary for objects, System.Array for arrays. */
	private static java.lang.Object toRuntime(java.lang.Object json)
	{
		if (json instanceof java.util.Map)
		{
			com.belnevo.sfxnet.System.Collections.Generic.Dictionary<java.lang.Object, java.lang.Object> dictionary =
				new com.belnevo.sfxnet.System.Collections.Generic.Dictionary<>();
			for (java.util.Map.Entry<?, ?> entry : ((java.util.Map<?, ?>) json).entrySet())
				dictionary.add(entry.getKey(), toRuntime(entry.getValue()));
			return dictionary;
		}
		if (json instanceof java.util.List)
		{
			java.util.List<?> list = (java.util.List<?>) json;
			com.belnevo.sfxnet.System.Object[] array = new com.belnevo.sfxnet.System.Object[list.size()];
			for (int i = 0; i < array.length; i++)
				array[i] = Boxing.toNet(toRuntime(list.get(i)));
			return com.belnevo.sfxnet.System.Array.wrap(array);
		}
		if (json instanceof Long && (Long) json >= Integer.MIN_VALUE && (Long) json <= Integer.MAX_VALUE)
			return Boxing.toNet(((Long) json).intValue());
		return Boxing.toNet(json);
	}

	private static java.lang.Object toNumber(java.lang.Object json, Class<?> type)
	{
		java.math.BigDecimal n = json instanceof Number ? new java.math.BigDecimal(json.toString()) : new java.math.BigDecimal(json.toString().trim());
		if (type == int.class || type == Integer.class)
			return n.intValue();
		if (type == long.class || type == Long.class)
			return n.longValue();
		if (type == short.class || type == Short.class)
			return n.shortValue();
		if (type == byte.class || type == Byte.class)
			return n.byteValue();
		if (type == float.class || type == Float.class)
			return n.floatValue();
		if (type == java.math.BigDecimal.class)
			return n;
		return n.doubleValue();
	}

	private static long dateMillis(java.lang.Object json)
	{
		java.lang.String s = json.toString();
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("/Date\\((-?[0-9]+)").matcher(s);
		if (m.find())
			return Long.parseLong(m.group(1));
		return java.time.Instant.parse(s).toEpochMilli();
	}

	private static java.lang.Object newInstance(Class<?> type)
	{
		try
		{
			java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			return constructor.newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalArgumentException("Cannot create " + type.getName(), e);
		}
	}

	/** Parses JSON text into Map (LinkedHashMap), List, String, Long, BigDecimal, Boolean and null. */
	private static final class Parser
	{
		private final java.lang.String text;
		private int pos;

		Parser(java.lang.String text)
		{
			this.text = text;
		}

		java.lang.Object parseDocument()
		{
			java.lang.Object value = parseValue();
			skipSpace();
			if (pos < text.length())
				throw error("Unexpected text after the value");
			return value;
		}

		private IllegalArgumentException error(java.lang.String message)
		{
			return new IllegalArgumentException(message + " at " + pos + " in JSON: " + text);
		}

		private void skipSpace()
		{
			while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
				pos++;
		}

		private java.lang.Object parseValue()
		{
			skipSpace();
			if (pos >= text.length())
				throw error("Missing value");
			char c = text.charAt(pos);
			switch (c)
			{
			case '{':
				return parseObject();
			case '[':
				return parseArray();
			case '"':
			case '\'':
				return parseString(c);
			default:
				if (text.startsWith("true", pos)) { pos += 4; return java.lang.Boolean.TRUE; }
				if (text.startsWith("false", pos)) { pos += 5; return java.lang.Boolean.FALSE; }
				if (text.startsWith("null", pos)) { pos += 4; return null; }
				return parseNumber();
			}
		}

		private java.util.Map<java.lang.String, java.lang.Object> parseObject()
		{
			java.util.LinkedHashMap<java.lang.String, java.lang.Object> map = new java.util.LinkedHashMap<>();
			pos++;
			skipSpace();
			if (pos < text.length() && text.charAt(pos) == '}')
			{
				pos++;
				return map;
			}
			while (true)
			{
				skipSpace();
				if (pos >= text.length())
					throw error("Unterminated object");
				char q = text.charAt(pos);
				java.lang.String key;
				if (q == '"' || q == '\'')
					key = parseString(q);
				else
				{
					int start = pos;
					while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_' || text.charAt(pos) == '$'))
						pos++;
					if (start == pos)
						throw error("Missing member name");
					key = text.substring(start, pos);
				}
				skipSpace();
				if (pos >= text.length() || text.charAt(pos) != ':')
					throw error("Missing ':'");
				pos++;
				map.put(key, parseValue());
				skipSpace();
				if (pos < text.length() && text.charAt(pos) == ',')
				{
					pos++;
					continue;
				}
				if (pos < text.length() && text.charAt(pos) == '}')
				{
					pos++;
					return map;
				}
				throw error("Missing ',' or '}'");
			}
		}

		private java.util.List<java.lang.Object> parseArray()
		{
			java.util.List<java.lang.Object> list = new java.util.ArrayList<>();
			pos++;
			skipSpace();
			if (pos < text.length() && text.charAt(pos) == ']')
			{
				pos++;
				return list;
			}
			while (true)
			{
				list.add(parseValue());
				skipSpace();
				if (pos < text.length() && text.charAt(pos) == ',')
				{
					pos++;
					continue;
				}
				if (pos < text.length() && text.charAt(pos) == ']')
				{
					pos++;
					return list;
				}
				throw error("Missing ',' or ']'");
			}
		}

		private java.lang.String parseString(char quote)
		{
			StringBuilder sb = new StringBuilder();
			pos++;
			while (pos < text.length())
			{
				char c = text.charAt(pos++);
				if (c == quote)
					return sb.toString();
				if (c != '\\')
				{
					sb.append(c);
					continue;
				}
				if (pos >= text.length())
					break;
				char e = text.charAt(pos++);
				switch (e)
				{
				case 'n': sb.append('\n'); break;
				case 'r': sb.append('\r'); break;
				case 't': sb.append('\t'); break;
				case 'b': sb.append('\b'); break;
				case 'f': sb.append('\f'); break;
				case 'u':
					if (pos + 4 > text.length())
						throw error("Bad \\u escape");
					sb.append((char) java.lang.Integer.parseInt(text.substring(pos, pos + 4), 16));
					pos += 4;
					break;
				default: sb.append(e);
				}
			}
			throw error("Unterminated string");
		}

		private Number parseNumber()
		{
			int start = pos;
			while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0)
				pos++;
			java.lang.String s = text.substring(start, pos);
			if (s.isEmpty())
				throw error("Unexpected character '" + text.charAt(pos) + "'");
			try
			{
				if (s.indexOf('.') < 0 && s.indexOf('e') < 0 && s.indexOf('E') < 0)
					return Long.parseLong(s);
				return new java.math.BigDecimal(s);
			}
			catch (NumberFormatException e)
			{
				throw error("Bad number '" + s + "'");
			}
		}
	}
}
