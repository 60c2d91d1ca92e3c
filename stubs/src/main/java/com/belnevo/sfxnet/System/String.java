// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

import java.text.Collator;
import java.util.Locale;

import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.Boxing;
import com.belnevo.sfxnet.internal.Convert;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.FormatProvider;
import com.belnevo.sfxnet.internal.NetFormat;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * A boxed java.lang.String (.NET System.String as an object) and the .NET string operations as
 * static helpers over java.lang.String: comparison, composite formatting, concatenation, search,
 * substrings (start and length), trimming, splitting and case.
 */
public class String extends BoxedValue
{
	/** StringComparison values. */
	private static final int CURRENT_CULTURE_IGNORE_CASE = 1;
	private static final int INVARIANT_CULTURE = 2;
	private static final int INVARIANT_CULTURE_IGNORE_CASE = 3;
	private static final int ORDINAL = 4;
	private static final int ORDINAL_IGNORE_CASE = 5;

	/** Collators by culture and case sensitivity (compare is thread-safe on them). */
	private static final java.util.Map<java.lang.String, Collator> COLLATORS = new java.util.concurrent.ConcurrentHashMap<>();

	private final java.lang.String value;

	public String(java.lang.String value)
	{
		if (value == null)
			throw new ArgumentNullException("Value cannot be null.", "value");
		this.value = value;
	}

	@Override
	public java.lang.Object toJavaValue()
	{
		return value;
	}

	/** The text itself in every culture and format. */
	@Override
	public java.lang.String ToString(java.lang.String format, FormatProvider provider)
	{
		return value;
	}

	/** Culture-sensitive order in the current culture (String.CompareTo). */
	@Override
	public int CompareTo(java.lang.Object other)
	{
		if (other == null)
			return 1;
		if (!(other instanceof String))
			throw new com.belnevo.sfxnet.internal.ArgumentException("Object must be of type String.");
		return compare(value, ((String) other).value, false);
	}

	// ---------------------------------------------------------------- boxing

	/** The text as a runtime object. */
	public static String box(java.lang.String value)
	{
		return value == null ? null : new String(value);
	}

	/** Any value as a runtime object: a text becomes a boxed String. */
	public static com.belnevo.sfxnet.System.Object box(java.lang.Object value)
	{
		return Boxing.toNet(value);
	}

	public static String Box(java.lang.String value)
	{
		return box(value);
	}

	public static String bi(java.lang.String value)
	{
		return box(value);
	}

	public static com.belnevo.sfxnet.System.Object bi(java.lang.Object value)
	{
		return box(value);
	}

	public static String toObject(java.lang.String value)
	{
		return box(value);
	}

	public static String asObject(java.lang.String value)
	{
		return box(value);
	}

	public static String valueOf(java.lang.String value)
	{
		return box(value);
	}

	public static com.belnevo.sfxnet.System.Object valueOf(java.lang.Object value)
	{
		return box(value);
	}

	/** The text of a runtime value (null stays null). */
	public static java.lang.String valueOf(com.belnevo.sfxnet.System.Object value)
	{
		return value == null ? null : value.ToString();
	}

	public static String wrap(java.lang.String value)
	{
		return box(value);
	}

	/** A text value (a boxed String or a java.lang.String) as a boxed String. */
	public static String wrap(java.lang.Object value)
	{
		return box(cast(value));
	}

	/** The text of a boxed String or a java.lang.String (a cast to string). */
	public static java.lang.String unbox(java.lang.Object value)
	{
		return cast(value);
	}

	public static java.lang.String unwrap(java.lang.Object value)
	{
		return cast(value);
	}

	public static java.lang.String V(java.lang.Object value)
	{
		return cast(value);
	}

	public static java.lang.String toJavaString(java.lang.Object value)
	{
		return cast(value);
	}

	/** A cast to string: the text of a boxed String or a java.lang.String, null for null. */
	public static java.lang.String cast(java.lang.Object value)
	{
		if (value == null || value instanceof java.lang.String)
			return (java.lang.String) value;
		if (value instanceof String)
			return ((String) value).value;
		throw new com.belnevo.sfxnet.internal.ConversionException("Specified cast is not valid: " + value.getClass().getSimpleName() + " is not a String.");
	}

	/** The "as string" operator: the text of a text value, null for anything else. */
	public static java.lang.String asString(java.lang.Object value)
	{
		if (value instanceof java.lang.String)
			return (java.lang.String) value;
		if (value instanceof String)
			return ((String) value).value;
		return null;
	}

	/** An attribute value as read (the text itself). */
	public static java.lang.String fromValue(java.lang.String value)
	{
		return value;
	}

	/** A node text as read (the text itself). */
	public static java.lang.String fromText(java.lang.String value)
	{
		return value;
	}

	/** A text to be written as it is (the text itself). */
	public static java.lang.String toRaw(java.lang.String value)
	{
		return value;
	}

	/** String.Copy: a new string with the same characters. */
	public static java.lang.String copy(java.lang.String value)
	{
		if (value == null)
			throw new ArgumentNullException("Value cannot be null.", "str");
		return new java.lang.String(value);
	}

	/** The texts as runtime objects (arguments for a composite format). */
	public static com.belnevo.sfxnet.System.Object[] d(java.lang.String[] values)
	{
		com.belnevo.sfxnet.System.Object[] result = new com.belnevo.sfxnet.System.Object[values.length];
		for (int i = 0; i < values.length; i++)
			result[i] = box(values[i]);
		return result;
	}

	/** The text as a JavaScript string literal body: backslashes, quotes, line breaks and "</" escaped. */
	public static String escapeScriptString(java.lang.String value)
	{
		if (value == null)
			return box("");
		StringBuilder sb = new StringBuilder(value.length() + 8);
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '\t': sb.append("\\t"); break;
				case '/':
					sb.append(i > 0 && value.charAt(i - 1) == '<' ? "\\/" : "/");
					break;
				default:
					if (c < 0x20 || c == '\u2028' || c == '\u2029')
						sb.append(java.lang.String.format("\\u%04x", (int) c));
					else
						sb.append(c);
			}
		}
		return box(sb.toString());
	}

	// ---------------------------------------------------------------- equality and comparison

	/** Ordinal equality (the string == operator); two nulls are equal. */
	public static boolean areEqual(java.lang.String a, java.lang.String b)
	{
		return a == null ? b == null : a.equals(b);
	}

	public static boolean AreEqual(java.lang.String a, java.lang.String b)
	{
		return areEqual(a, b);
	}

	public static boolean isEqual(java.lang.String a, java.lang.String b)
	{
		return areEqual(a, b);
	}

	public static boolean equal(java.lang.String a, java.lang.String b)
	{
		return areEqual(a, b);
	}

	public static boolean m(java.lang.String a, java.lang.String b)
	{
		return areEqual(a, b);
	}

	public static boolean n(java.lang.String a, java.lang.String b)
	{
		return areEqual(a, b);
	}

	public static boolean r(java.lang.String a, java.lang.String b)
	{
		return areEqual(a, b);
	}

	public static boolean areNotEqual(java.lang.String a, java.lang.String b)
	{
		return !areEqual(a, b);
	}

	public static boolean notEqual(java.lang.String a, java.lang.String b)
	{
		return !areEqual(a, b);
	}

	public static boolean notEquals(java.lang.String a, java.lang.String b)
	{
		return !areEqual(a, b);
	}

	public static boolean s(java.lang.String a, java.lang.String b)
	{
		return !areEqual(a, b);
	}

	/** String.Equals(a, b, StringComparison). */
	public static boolean areEqual(java.lang.String a, java.lang.String b, int comparisonType)
	{
		if (a == null || b == null)
			return a == b;
		switch (comparisonType)
		{
			case ORDINAL:
				return a.equals(b);
			case ORDINAL_IGNORE_CASE:
				return a.equalsIgnoreCase(b);
			default:
				return compare(a, b, comparisonType) == 0;
		}
	}

	public static boolean equals(java.lang.String a, java.lang.String b, int comparisonType)
	{
		return areEqual(a, b, comparisonType);
	}

	/** Ordinal order (String.CompareOrdinal): by UTF-16 code units; null first. */
	public static int CompareOrdinal(java.lang.String a, java.lang.String b)
	{
		if (a == null || b == null)
			return a == b ? 0 : (a == null ? -1 : 1);
		return a.compareTo(b);
	}

	/** Culture-sensitive order in the current culture (String.Compare(a, b, ignoreCase)). */
	public static int compare(java.lang.String a, java.lang.String b, boolean ignoreCase)
	{
		return compare(a, b, ignoreCase, null);
	}

	public static int Compare(java.lang.String a, java.lang.String b, boolean ignoreCase)
	{
		return compare(a, b, ignoreCase);
	}

	/** Culture-sensitive order in a culture (String.Compare(a, b, ignoreCase, culture)); null first. */
	public static int compare(java.lang.String a, java.lang.String b, boolean ignoreCase, FormatProvider culture)
	{
		if (a == null || b == null)
			return a == b ? 0 : (a == null ? -1 : 1);
		Locale locale = Convert.locale(culture);
		Collator collator = COLLATORS.computeIfAbsent(locale.toLanguageTag() + (ignoreCase ? "/i" : "/c"), k -> {
			Collator c = Collator.getInstance(locale);
			c.setStrength(ignoreCase ? Collator.SECONDARY : Collator.TERTIARY);
			return c;
		});
		int result = collator.compare(a, b);
		return result < 0 ? -1 : (result > 0 ? 1 : 0);
	}

	public static int a(java.lang.String a, java.lang.String b, boolean ignoreCase, FormatProvider culture)
	{
		return compare(a, b, ignoreCase, culture);
	}

	/** String.Compare(a, b, StringComparison). */
	private static int compare(java.lang.String a, java.lang.String b, int comparisonType)
	{
		switch (comparisonType)
		{
			case ORDINAL:
				return CompareOrdinal(a, b);
			case ORDINAL_IGNORE_CASE:
				// Java toUpperCase uses full case mapping and can lengthen a text. For example,
				// "ß" becomes "SS", so "ß" and "ss" compare as 0 here, while .NET
				// OrdinalIgnoreCase keeps "ß" as one character and orders it apart. The equality
				// path above uses equalsIgnoreCase instead, which compares character by character.
				return CompareOrdinal(a == null ? null : a.toUpperCase(Locale.ROOT), b == null ? null : b.toUpperCase(Locale.ROOT));
			case INVARIANT_CULTURE:
			case INVARIANT_CULTURE_IGNORE_CASE:
				return compare(a, b, comparisonType == INVARIANT_CULTURE_IGNORE_CASE, com.belnevo.sfxnet.System.Globalization.CultureInfo.getInvariantCulture());
			default:
				return compare(a, b, comparisonType == CURRENT_CULTURE_IGNORE_CASE, null);
		}
	}

	/** A hash of the text (String.GetHashCode). */
	public static int bu(java.lang.String value)
	{
		// Java's String.hashCode uses a different algorithm from .NET's String.GetHashCode, so the
		// numbers differ from .NET's for the same text.
		return value.hashCode();
	}

	// ---------------------------------------------------------------- length and characters

	public static boolean isNullOrEmpty(java.lang.String value)
	{
		return value == null || value.isEmpty();
	}

	public static boolean IsNullOrEmpty(java.lang.String value)
	{
		return isNullOrEmpty(value);
	}

	public static boolean bm(java.lang.String value)
	{
		return isNullOrEmpty(value);
	}

	public static int length(java.lang.String value)
	{
		return value.length();
	}

	public static int getLength(java.lang.String value)
	{
		return value.length();
	}

	public static int GetLength(java.lang.String value)
	{
		return value.length();
	}

	public static int bj(java.lang.String value)
	{
		return value.length();
	}

	/** The character at an index (the string indexer). */
	public static char charAt(java.lang.String value, int index)
	{
		return value.charAt(index);
	}

	public static char getChar(java.lang.String value, int index)
	{
		return charAt(value, index);
	}

	public static char getChars(java.lang.String value, int index)
	{
		return charAt(value, index);
	}

	public static char g(java.lang.String value, int index)
	{
		return charAt(value, index);
	}

	public static char[] toCharArray(java.lang.String value)
	{
		return value.toCharArray();
	}

	// ---------------------------------------------------------------- concatenation

	private static java.lang.String text(java.lang.Object value)
	{
		return Convert.toString(value, null);
	}

	/** String.Concat of values: each value's text, null as "". */
	public static java.lang.String concat(java.lang.Object a, java.lang.Object b)
	{
		return text(a).concat(text(b));
	}

	public static java.lang.String concat(java.lang.Object a, java.lang.Object b, java.lang.Object c)
	{
		return text(a) + text(b) + text(c);
	}

	public static java.lang.String concat(java.lang.Object a, java.lang.Object b, java.lang.Object c, java.lang.Object d)
	{
		return text(a) + text(b) + text(c) + text(d);
	}

	public static java.lang.String concat(java.lang.String[] values)
	{
		StringBuilder sb = new StringBuilder();
		for (java.lang.String v : values)
			if (v != null)
				sb.append(v);
		return sb.toString();
	}

	public static java.lang.String Concat(java.lang.Object a, java.lang.Object b, java.lang.Object c)
	{
		return concat(a, b, c);
	}

	public static java.lang.String concatObjects(java.lang.Object a, java.lang.Object b)
	{
		return concat(a, b);
	}

	public static java.lang.String concatStrings(java.lang.String a, java.lang.String b, java.lang.String c)
	{
		return concat(a, b, c);
	}

	public static java.lang.String concatValues(java.lang.Object a, java.lang.Object b, java.lang.Object c)
	{
		return concat(a, b, c);
	}

	public static java.lang.String h(java.lang.Object a, java.lang.Object b)
	{
		return concat(a, b);
	}

	public static java.lang.String a(java.lang.String a, java.lang.String b, java.lang.String c)
	{
		return concat(a, b, c);
	}

	public static java.lang.String a(java.lang.String a, java.lang.String b, java.lang.String c, java.lang.String d)
	{
		return concat(a, b, c, d);
	}

	public static java.lang.String e(java.lang.String[] values)
	{
		return concat(values);
	}

	/** String.Concat(params object[]). */
	public static java.lang.String c(java.lang.Object[] values)
	{
		StringBuilder sb = new StringBuilder();
		for (java.lang.Object v : values)
			sb.append(text(v));
		return sb.toString();
	}

	/** String.Join(separator, values): null values as "". */
	public static java.lang.String a(java.lang.String separator, java.lang.String[] values)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < values.length; i++)
		{
			if (i > 0 && separator != null)
				sb.append(separator);
			if (values[i] != null)
				sb.append(values[i]);
		}
		return sb.toString();
	}

	// ---------------------------------------------------------------- composite formatting

	/** String.Format(format, args) in the current culture. */
	public static java.lang.String format(java.lang.String format, java.lang.Object[] args)
	{
		return format(null, format, args);
	}

	public static java.lang.String Format(java.lang.String format, java.lang.Object[] args)
	{
		return format(null, format, args);
	}

	public static java.lang.String formatDefault(java.lang.String format, java.lang.Object[] args)
	{
		return format(null, format, args);
	}

	public static java.lang.String c(java.lang.String format, java.lang.Object[] args)
	{
		return format(null, format, args);
	}

	public static java.lang.String formatWithCulture(FormatProvider provider, java.lang.String format, java.lang.Object[] args)
	{
		return format(provider, format, args);
	}

	public static java.lang.String formatWithProvider(FormatProvider provider, java.lang.String format, java.lang.Object[] args)
	{
		return format(provider, format, args);
	}

	public static java.lang.String a(FormatProvider provider, java.lang.String format, java.lang.Object[] args)
	{
		return format(provider, format, args);
	}

	/**
	 * String.Format(provider, format, args): replaces each item {index[,alignment][:format]} with
	 * the argument's text in the culture; "{{" and "}}" stand for braces.
	 */
	public static java.lang.String format(FormatProvider provider, java.lang.String format, java.lang.Object[] args)
	{
		if (format == null)
			throw new ArgumentNullException("Value cannot be null.", "format");
		if (args == null)
			throw new ArgumentNullException("Value cannot be null.", "args");
		StringBuilder sb = new StringBuilder(format.length() + 16 * args.length);
		int pos = 0;
		int len = format.length();
		while (pos < len)
		{
			char ch = format.charAt(pos++);
			if (ch == '}')
			{
				if (pos < len && format.charAt(pos) == '}')
				{
					pos++;
					sb.append('}');
					continue;
				}
				throw badFormat();
			}
			if (ch != '{')
			{
				sb.append(ch);
				continue;
			}
			if (pos < len && format.charAt(pos) == '{')
			{
				pos++;
				sb.append('{');
				continue;
			}
			// index
			if (pos >= len || format.charAt(pos) < '0' || format.charAt(pos) > '9')
				throw badFormat();
			int index = 0;
			while (pos < len && format.charAt(pos) >= '0' && format.charAt(pos) <= '9')
			{
				index = index * 10 + (format.charAt(pos++) - '0');
				if (index >= 1000000)
					throw badFormat();
			}
			pos = skipSpaces(format, pos);
			// alignment
			int width = 0;
			boolean leftAlign = false;
			if (pos < len && format.charAt(pos) == ',')
			{
				pos = skipSpaces(format, pos + 1);
				if (pos < len && format.charAt(pos) == '-')
				{
					leftAlign = true;
					pos++;
				}
				if (pos >= len || format.charAt(pos) < '0' || format.charAt(pos) > '9')
					throw badFormat();
				while (pos < len && format.charAt(pos) >= '0' && format.charAt(pos) <= '9')
				{
					width = width * 10 + (format.charAt(pos++) - '0');
					if (width >= 1000000)
						throw badFormat();
				}
				pos = skipSpaces(format, pos);
			}
			// format string
			java.lang.String itemFormat = null;
			if (pos < len && format.charAt(pos) == ':')
			{
				pos++;
				StringBuilder f = new StringBuilder();
				while (true)
				{
					if (pos >= len)
						throw badFormat();
					char c = format.charAt(pos++);
					if (c == '{')
					{
						if (pos < len && format.charAt(pos) == '{')
							pos++;
						else
							throw badFormat();
					}
					else if (c == '}')
					{
						if (pos < len && format.charAt(pos) == '}')
							pos++;
						else
						{
							pos--;
							break;
						}
					}
					f.append(c);
				}
				itemFormat = f.toString();
			}
			if (pos >= len || format.charAt(pos) != '}')
				throw badFormat();
			pos++;
			if (index >= args.length)
				throw new FormatException("Index (zero based) must be greater than or equal to zero and less than the size of the argument list.");
			java.lang.String item = formatItem(args[index], itemFormat, provider);
			int pad = width - item.length();
			if (!leftAlign && pad > 0)
				sb.append(" ".repeat(pad));
			sb.append(item);
			if (leftAlign && pad > 0)
				sb.append(" ".repeat(pad));
		}
		return sb.toString();
	}

	private static int skipSpaces(java.lang.String s, int pos)
	{
		while (pos < s.length() && s.charAt(pos) == ' ')
			pos++;
		return pos;
	}

	private static FormatException badFormat()
	{
		return new FormatException("Input string was not in a correct format.");
	}

	/** The text of one format item: formattable values through their format, others by ToString. */
	private static java.lang.String formatItem(java.lang.Object arg, java.lang.String format, FormatProvider provider)
	{
		if (arg == null)
			return "";
		if (arg instanceof BoxedValue)
			return ((BoxedValue) arg).ToString(format, provider);
		if (arg instanceof Enum)
			return ((Enum) arg).ToString(format);
		if (arg instanceof DateTime || arg instanceof TimeSpan || arg instanceof Nullable || arg instanceof Number
				|| arg instanceof java.util.Date || arg instanceof java.time.LocalDateTime)
			return NetFormat.format(arg, format, provider);
		if (arg instanceof com.belnevo.sfxnet.System.Object)
		{
			java.lang.String s = ((com.belnevo.sfxnet.System.Object) arg).ToString();
			return s == null ? "" : s;
		}
		return Convert.toString(arg, provider);
	}

	// ---------------------------------------------------------------- search

	public static int indexOf(java.lang.String value, char c)
	{
		return value.indexOf(c);
	}

	public static int indexOf(java.lang.String value, java.lang.String search)
	{
		if (search == null)
			throw new ArgumentNullException("Value cannot be null.", "value");
		// Here the search is ordinal (Java indexOf). .NET String.IndexOf(string) compares in the
		// current culture, so texts with ignorable or combining characters can give a different
		// index there.
		return value.indexOf(search);
	}

	public static int indexOf(java.lang.String value, char c, int start)
	{
		if (start < 0 || start > value.length())
			throw new ArgumentOutOfRangeException("Index was out of range. Must be non-negative and less than the size of the collection.");
		return value.indexOf(c, start);
	}

	public static int IndexOf(java.lang.String value, char c, int start)
	{
		return indexOf(value, c, start);
	}

	public static int indexOfChar(java.lang.String value, char c)
	{
		return indexOf(value, c);
	}

	public static int indexOfCharFrom(java.lang.String value, char c, int start)
	{
		return indexOf(value, c, start);
	}

	public static int indexOfString(java.lang.String value, java.lang.String search)
	{
		return indexOf(value, search);
	}

	public static int a(java.lang.String value, char c)
	{
		return indexOf(value, c);
	}

	public static int a(java.lang.String value, char c, int start)
	{
		return indexOf(value, c, start);
	}

	/** String.IndexOfAny(chars, start). */
	public static int a(java.lang.String value, char[] chars, int start)
	{
		if (start < 0 || start > value.length())
			throw new ArgumentOutOfRangeException("Index was out of range. Must be non-negative and less than the size of the collection.");
		for (int i = start; i < value.length(); i++)
		{
			char c = value.charAt(i);
			for (char any : chars)
				if (c == any)
					return i;
		}
		return -1;
	}

	public static int i(java.lang.String value, java.lang.String search)
	{
		return indexOf(value, search);
	}

	public static int lastIndexOf(java.lang.String value, char c)
	{
		return value.lastIndexOf(c);
	}

	public static int b(java.lang.String value, char c)
	{
		return lastIndexOf(value, c);
	}

	public static boolean contains(java.lang.String value, java.lang.String search)
	{
		if (search == null)
			throw new ArgumentNullException("Value cannot be null.", "value");
		return value.contains(search);
	}

	public static boolean startsWith(java.lang.String value, java.lang.String prefix)
	{
		if (prefix == null)
			throw new ArgumentNullException("Value cannot be null.", "value");
		// Here the prefix test is ordinal (Java startsWith). .NET String.StartsWith(string)
		// compares in the current culture, so the two can disagree on texts that are equal only
		// under culture rules.
		return value.startsWith(prefix);
	}

	public static boolean StartsWith(java.lang.String value, java.lang.String prefix)
	{
		return startsWith(value, prefix);
	}

	public static boolean k(java.lang.String value, java.lang.String prefix)
	{
		return startsWith(value, prefix);
	}

	/** String.StartsWith(prefix, StringComparison). */
	public static boolean startsWith(java.lang.String value, java.lang.String prefix, int comparisonType)
	{
		if (prefix == null)
			throw new ArgumentNullException("Value cannot be null.", "value");
		if (prefix.length() > value.length())
			return false;
		return areEqual(value.substring(0, prefix.length()), prefix, comparisonType);
	}

	/** String.StartsWith(prefix, ignoreCase, culture). */
	public static boolean startsWith(java.lang.String value, java.lang.String prefix, boolean ignoreCase, FormatProvider culture)
	{
		if (prefix == null)
			throw new ArgumentNullException("Value cannot be null.", "value");
		if (prefix.length() > value.length())
			return false;
		return compare(value.substring(0, prefix.length()), prefix, ignoreCase, culture) == 0;
	}

	public static boolean endsWith(java.lang.String value, java.lang.String suffix)
	{
		if (suffix == null)
			throw new ArgumentNullException("Value cannot be null.", "value");
		// Here the suffix test is ordinal (Java endsWith). .NET String.EndsWith(string) compares
		// in the current culture.
		return value.endsWith(suffix);
	}

	/** String.EndsWith(suffix, ignoreCase, culture). */
	public static boolean endsWith(java.lang.String value, java.lang.String suffix, boolean ignoreCase, FormatProvider culture)
	{
		if (suffix == null)
			throw new ArgumentNullException("Value cannot be null.", "value");
		if (suffix.length() > value.length())
			return false;
		return compare(value.substring(value.length() - suffix.length()), suffix, ignoreCase, culture) == 0;
	}

	// ---------------------------------------------------------------- substrings and edits

	/** String.Substring(start): from start to the end. */
	public static java.lang.String substring(java.lang.String value, int start)
	{
		if (start < 0 || start > value.length())
			throw new ArgumentOutOfRangeException("startIndex cannot be larger than length of string.");
		return value.substring(start);
	}

	/** String.Substring(start, length) (a length, not an end index). */
	public static java.lang.String substring(java.lang.String value, int start, int length)
	{
		if (start < 0 || length < 0 || start > value.length() - length)
			throw new ArgumentOutOfRangeException("Index and length must refer to a location within the string.");
		return value.substring(start, start + length);
	}

	public static java.lang.String substringFrom(java.lang.String value, int start)
	{
		return substring(value, start);
	}

	public static java.lang.String i(java.lang.String value, int start)
	{
		return substring(value, start);
	}

	public static java.lang.String substringOfLength(java.lang.String value, int start, int length)
	{
		return substring(value, start, length);
	}

	public static java.lang.String d(java.lang.String value, int start, int length)
	{
		return substring(value, start, length);
	}

	/** String.Insert(index, text). */
	public static java.lang.String insert(java.lang.String value, int index, java.lang.String text)
	{
		if (text == null)
			throw new ArgumentNullException("Value cannot be null.", "value");
		if (index < 0 || index > value.length())
			throw new ArgumentOutOfRangeException("Index was out of range.");
		return value.substring(0, index) + text + value.substring(index);
	}

	/** String.Remove(start, count). */
	public static java.lang.String remove(java.lang.String value, int start, int count)
	{
		if (start < 0 || count < 0 || start > value.length() - count)
			throw new ArgumentOutOfRangeException("Index and count must refer to a location within the string.");
		return value.substring(0, start) + value.substring(start + count);
	}

	/** String.Replace(old, new): every occurrence; a null new text removes them. */
	public static java.lang.String replace(java.lang.String value, java.lang.String oldText, java.lang.String newText)
	{
		if (oldText == null)
			throw new ArgumentNullException("Value cannot be null.", "oldValue");
		if (oldText.isEmpty())
			throw new com.belnevo.sfxnet.internal.ArgumentException("String cannot be of zero length.", "oldValue");
		return value.replace(oldText, newText == null ? "" : newText);
	}

	public static java.lang.String replace(java.lang.String value, char oldChar, char newChar)
	{
		return value.replace(oldChar, newChar);
	}

	public static java.lang.String b(java.lang.String value, java.lang.String oldText, java.lang.String newText)
	{
		return replace(value, oldText, newText);
	}

	/** .NET white space (Char.IsWhiteSpace). */
	private static boolean isWhiteSpace(char c)
	{
		// Unlike .NET Char.IsWhiteSpace, Character.isWhitespace also accepts the separator
		// controls U+001C to U+001F, so Trim, the white-space form of f and split with no
		// separators treat those four characters as white space here, while .NET keeps them.
		return Character.isWhitespace(c) || Character.isSpaceChar(c) || c == '\u0085';
	}

	/** String.Trim(): white space off both ends. */
	public static java.lang.String trim(java.lang.String value)
	{
		return f(value, null);
	}

	public static java.lang.String Trim(java.lang.String value)
	{
		return trim(value);
	}

	/** String.Trim(chars): the characters off both ends (none given = white space). */
	public static java.lang.String f(java.lang.String value, char[] chars)
	{
		int start = 0;
		int end = value.length();
		while (start < end && trimmed(value.charAt(start), chars))
			start++;
		while (end > start && trimmed(value.charAt(end - 1), chars))
			end--;
		return value.substring(start, end);
	}

	private static boolean trimmed(char c, char[] chars)
	{
		if (chars == null || chars.length == 0)
			return isWhiteSpace(c);
		for (char t : chars)
			if (c == t)
				return true;
		return false;
	}

	/** String.Split(separators): empty parts kept; no separators = white space. */
	public static java.lang.String[] split(java.lang.String value, char[] separators)
	{
		java.util.List<java.lang.String> parts = new java.util.ArrayList<>();
		int start = 0;
		for (int i = 0; i < value.length(); i++)
		{
			if (trimmed(value.charAt(i), separators))
			{
				parts.add(value.substring(start, i));
				start = i + 1;
			}
		}
		parts.add(value.substring(start));
		return parts.toArray(new java.lang.String[0]);
	}

	public static java.lang.String[] c(java.lang.String value, char[] separators)
	{
		return split(value, separators);
	}

	// ---------------------------------------------------------------- case

	/** String.ToLower() in the current culture. */
	public static java.lang.String toLower(java.lang.String value)
	{
		return value.toLowerCase(Convert.locale(null));
	}

	public static java.lang.String bo(java.lang.String value)
	{
		return toLower(value);
	}

	public static java.lang.String toLower(java.lang.String value, FormatProvider culture)
	{
		return value.toLowerCase(Convert.locale(culture));
	}

	public static java.lang.String toUpper(java.lang.String value, FormatProvider culture)
	{
		return value.toUpperCase(Convert.locale(culture));
	}

	/** The case-folded text used for case-insensitive matching (ToUpperInvariant). */
	public static java.lang.String foldCase(java.lang.String value)
	{
		// Java toUpperCase(Locale.ROOT) can change the length ("ß" becomes "SS"). .NET
		// ToUpperInvariant keeps "ß" and the text length, so folded keys can differ from .NET's.
		return value.toUpperCase(Locale.ROOT);
	}

	/** The text in one case for case-insensitive lookups (ToLowerInvariant). */
	public static java.lang.String normalizeCase(java.lang.String value)
	{
		return value.toLowerCase(Locale.ROOT);
	}

	/** String.ToUpperInvariant (used to normalise a name). */
	public static java.lang.String bp(java.lang.String value)
	{
		// As in foldCase, "ß" becomes "SS" here, while .NET ToUpperInvariant leaves it, so a
		// normalised name can be longer than in .NET.
		return value.toUpperCase(Locale.ROOT);
	}

	/** String.Trim (used to normalise a name). */
	public static java.lang.String br(java.lang.String value)
	{
		return trim(value);
	}

	/** Bridges texts between the public API (java.lang.String) and the runtime (boxed String). */
	public static class Resolver extends com.belnevo.sfxnet.System.Object implements ObjectResolver
	{
		private static final String.Resolver INSTANCE = new String.Resolver();

		public static ObjectResolver getResolver()
		{
			return INSTANCE;
		}

		public java.lang.Object getNetObject(java.lang.Object apiObject)
		{
			return box(cast(apiObject));
		}

		public java.lang.Object getApiObject(java.lang.Object netObject)
		{
			return cast(netObject);
		}
	}
}
