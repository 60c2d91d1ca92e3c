// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.internal.FormatProvider;
import com.belnevo.sfxnet.internal.NetFormat;

/**
 * .NET DateTime: a mutable value struct of 100 ns ticks counted from 0001-01-01T00:00 plus a kind
 * (0 unspecified, 1 UTC, 2 local). Calendar work is done by java.time; formatting by NetFormat.
 */
public class DateTime extends com.belnevo.sfxnet.System.Object implements IComparable, com.belnevo.sfxnet.internal.jc<java.lang.Object>
{
	private static final long MAX_TICKS = 3155378975999999999L;
	/** Days from 0001-01-01 to 1970-01-01. */
	private static final long EPOCH_DAYS = 719162L;

	public static final DateTime MinValue = new DateTime(0L);
	public static final DateTime MaxValue = new DateTime(MAX_TICKS);
	/** The smallest value (.NET DateTime.MinValue). */
	public static final DateTime cf = MinValue;

	private long ticks;
	private int kind;

	public DateTime()
	{
	}

	public DateTime(long ticks)
	{
		this(ticks, 0);
	}

	public DateTime(long ticks, int kind)
	{
		this.ticks = checkTicks(ticks);
		// The kind is stored as given, with no check; .NET's DateTime(long, DateTimeKind) throws
		// ArgumentException for a kind outside 0 to 2, while this stub keeps a value such as 5.
		this.kind = kind;
	}

	public DateTime(int year, int month, int day)
	{
		this(year, month, day, 0, 0, 0);
	}

	public DateTime(int year, int month, int day, int hour, int minute, int second)
	{
		this.ticks = fromFields(year, month, day, hour, minute, second, 0);
	}

	/** The calendar's wall-clock fields, to the millisecond. */
	public DateTime(java.util.Calendar calendar)
	{
		this.ticks = fromFields(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH),
			calendar.get(java.util.Calendar.HOUR_OF_DAY), calendar.get(java.util.Calendar.MINUTE), calendar.get(java.util.Calendar.SECOND), calendar.get(java.util.Calendar.MILLISECOND));
	}

	public DateTime(java.util.Date date)
	{
		this.ticks = fromJavaDate(date).ticks;
	}

	private static long fromFields(int year, int month, int day, int hour, int minute, int second, int millisecond)
	{
		try
		{
			return fromLocalDateTime(java.time.LocalDateTime.of(year, month, day, hour, minute, second, millisecond * 1000000)).ticks;
		}
		catch (java.time.DateTimeException e)
		{
			throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException(e.getMessage());
		}
	}

	private static long checkTicks(long ticks)
	{
		if (ticks < 0 || ticks > MAX_TICKS)
			throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException("ticks");
		return ticks;
	}

	// ---------------------------------------------------------------- java.time / java.util bridges

	public static DateTime fromLocalDateTime(java.time.LocalDateTime time)
	{
		long days = time.toLocalDate().toEpochDay() + EPOCH_DAYS;
		return new DateTime(days * TimeSpan.TicksPerDay + time.toLocalTime().toNanoOfDay() / 100);
	}

	public java.time.LocalDateTime toLocalDateTime()
	{
		return java.time.LocalDateTime.of(java.time.LocalDate.ofEpochDay(ticks / TimeSpan.TicksPerDay - EPOCH_DAYS),
			java.time.LocalTime.ofNanoOfDay(ticks % TimeSpan.TicksPerDay * 100));
	}

	/** The date's wall-clock time in the JVM's time zone (kind unspecified); null for null. */
	public static DateTime fromJavaDate(java.util.Date date)
	{
		if (date == null)
			return null;
		java.time.Instant instant = date instanceof java.sql.Timestamp ? ((java.sql.Timestamp) date).toInstant() : java.time.Instant.ofEpochMilli(date.getTime());
		return fromLocalDateTime(java.time.LocalDateTime.ofInstant(instant, java.time.ZoneId.systemDefault()));
	}

	/** The instant of this time: UTC times as UTC, others as wall-clock time in the JVM's zone. */
	public java.util.Date toJavaDate()
	{
		return java.util.Date.from(toInstant());
	}

	private java.time.Instant toInstant()
	{
		java.time.LocalDateTime time = toLocalDateTime();
		return kind == 1 ? time.toInstant(java.time.ZoneOffset.UTC) : time.atZone(java.time.ZoneId.systemDefault()).toInstant();
	}

	// ---------------------------------------------------------------- struct protocol

	public DateTime copy()
	{
		return new DateTime(ticks, kind);
	}

	/** Struct copy. */
	public DateTime cl()
	{
		return copy();
	}

	/** Struct copy. */
	public DateTime normalize()
	{
		return copy();
	}

	public void assign(DateTime other)
	{
		this.ticks = other.ticks;
		this.kind = other.kind;
	}

	public void assign(long ticks, int kind)
	{
		this.ticks = checkTicks(ticks);
		this.kind = kind & 3;
	}

	/** Struct assignment. */
	public void b(DateTime other)
	{
		assign(other);
	}

	public void copyFrom(DateTime other)
	{
		assign(other);
	}

	/** Back to the default value (0001-01-01T00:00). */
	public void reset()
	{
		this.ticks = 0;
		this.kind = 0;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		assign((DateTime) source);
		return this;
	}

	public static DateTime[] createArray(int length)
	{
		DateTime[] result = new DateTime[length];
		for (int i = 0; i < length; i++)
			result[i] = new DateTime();
		return result;
	}

	// ---------------------------------------------------------------- current time

	public static DateTime now()
	{
		DateTime result = fromLocalDateTime(java.time.LocalDateTime.now());
		result.kind = 2;
		return result;
	}

	public static DateTime getNow()
	{
		return now();
	}

	/** The current time (a resource whose content is made on request is always new). */
	public static DateTime cf()
	{
		return now();
	}

	public static DateTime today()
	{
		return now().getDate();
	}

	public static DateTime getToday()
	{
		return today();
	}

	// ---------------------------------------------------------------- parts

	public long getTicks()
	{
		return ticks;
	}

	public int getKind()
	{
		return kind;
	}

	public int getYear()
	{
		return toLocalDateTime().getYear();
	}

	public int getMonth()
	{
		return toLocalDateTime().getMonthValue();
	}

	public int getDay()
	{
		return toLocalDateTime().getDayOfMonth();
	}

	public int getHour()
	{
		return (int) (ticks / TimeSpan.TicksPerHour % 24);
	}

	public int getMinute()
	{
		return (int) (ticks / TimeSpan.TicksPerMinute % 60);
	}

	public int getSecond()
	{
		return (int) (ticks / TimeSpan.TicksPerSecond % 60);
	}

	public int getMillisecond()
	{
		return (int) (ticks / TimeSpan.TicksPerMillisecond % 1000);
	}

	/** .NET DayOfWeek: 0 Sunday ... 6 Saturday. */
	public int getDayOfWeek()
	{
		return (int) ((ticks / TimeSpan.TicksPerDay + 1) % 7);
	}

	public int getDayOfYear()
	{
		return toLocalDateTime().getDayOfYear();
	}

	/** The date part, at midnight, of the same kind. */
	public DateTime getDate()
	{
		return new DateTime(ticks - ticks % TimeSpan.TicksPerDay, kind);
	}

	public TimeSpan getTimeOfDay()
	{
		return new TimeSpan(ticks % TimeSpan.TicksPerDay);
	}

	// ---------------------------------------------------------------- arithmetic

	public DateTime addTicks(long value)
	{
		return new DateTime(ticks + value, kind);
	}

	/** Adds a number of units, rounded to the millisecond as .NET does. */
	private DateTime add(double value, long millisecondsPerUnit)
	{
		double milliseconds = value * millisecondsPerUnit + (value >= 0 ? 0.5 : -0.5);
		if (java.lang.Double.isNaN(milliseconds) || java.lang.Math.abs(milliseconds) > (double) MAX_TICKS / TimeSpan.TicksPerMillisecond)
			throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException("value");
		return addTicks((long) milliseconds * TimeSpan.TicksPerMillisecond);
	}

	public DateTime addMilliseconds(double value)
	{
		return add(value, 1L);
	}

	public DateTime addSeconds(double value)
	{
		return add(value, 1000L);
	}

	public DateTime addMinutes(double value)
	{
		return add(value, 60000L);
	}

	public DateTime addHours(double value)
	{
		return add(value, 3600000L);
	}

	public DateTime addDays(double value)
	{
		return add(value, 86400000L);
	}

	public DateTime addMonths(int months)
	{
		try
		{
			DateTime result = fromLocalDateTime(toLocalDateTime().plusMonths(months));
			return new DateTime(result.ticks, kind);
		}
		catch (java.time.DateTimeException e)
		{
			throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException("months");
		}
	}

	public DateTime addYears(int years)
	{
		return addMonths(years * 12);
	}

	public DateTime add(TimeSpan value)
	{
		return addTicks(value.getTicks());
	}

	public DateTime subtract(TimeSpan value)
	{
		return addTicks(-value.getTicks());
	}

	public TimeSpan subtract(DateTime value)
	{
		return new TimeSpan(ticks - value.ticks);
	}

	public static DateTime add(DateTime time, TimeSpan span)
	{
		return time.add(span);
	}

	public static DateTime subtract(DateTime time, TimeSpan span)
	{
		return time.subtract(span);
	}

	public static TimeSpan subtract(DateTime left, DateTime right)
	{
		return left.subtract(right);
	}

	/** left - right. */
	public static TimeSpan difference(DateTime left, DateTime right)
	{
		return left.subtract(right);
	}

	/** The span between two tick counts, left - right. */
	public static TimeSpan difference(long leftTicks, long rightTicks)
	{
		return new TimeSpan(leftTicks - rightTicks);
	}

	// ---------------------------------------------------------------- comparison

	public static int compare(DateTime left, DateTime right)
	{
		return java.lang.Long.compare(left.ticks, right.ticks);
	}

	/** CompareTo(object): a DateTime, or a Nullable as boxed (its value, or null). */
	public int compareWith(java.lang.Object other)
	{
		return CompareTo(other);
	}

	/** CompareTo under the short name of IComparable<T>. */
	@Override
	public int l(java.lang.Object other)
	{
		return CompareTo(other);
	}

	@Override
	public int CompareTo(java.lang.Object other)
	{
		if (other instanceof Nullable)
			other = Nullable.getBoxedValue((Nullable<?>) other);
		if (other == null)
			return 1;
		if (!(other instanceof DateTime))
			throw new com.belnevo.sfxnet.internal.ArgumentException("Object must be of type DateTime.");
		return compare(this, (DateTime) other);
	}

	public static boolean greaterThan(DateTime left, DateTime right)
	{
		return left.ticks > right.ticks;
	}

	/** left > right. */
	public static boolean a(DateTime left, DateTime right)
	{
		return greaterThan(left, right);
	}

	public static boolean lessThan(DateTime left, DateTime right)
	{
		return left.ticks < right.ticks;
	}

	@Override
	public boolean Equals(java.lang.Object other)
	{
		return other instanceof DateTime && ((DateTime) other).ticks == ticks;
	}

	@Override
	public int GetHashCode()
	{
		return java.lang.Long.hashCode(ticks);
	}

	// ---------------------------------------------------------------- kinds

	public DateTime toUniversalTime()
	{
		if (kind == 1)
			return copy();
		DateTime result = clamped(java.time.LocalDateTime.ofInstant(toInstant(), java.time.ZoneOffset.UTC));
		result.kind = 1;
		return result;
	}

	public DateTime toLocalTime()
	{
		if (kind == 2)
			return copy();
		DateTime result = clamped(java.time.LocalDateTime.ofInstant(toLocalDateTime().toInstant(java.time.ZoneOffset.UTC), java.time.ZoneId.systemDefault()));
		result.kind = 2;
		return result;
	}

	/** A converted time, held to MinValue and MaxValue as .NET holds a shifted DateTime. */
	private static DateTime clamped(java.time.LocalDateTime time)
	{
		if (time.isBefore(MinValue.toLocalDateTime()))
			return MinValue.copy();
		if (time.isAfter(MaxValue.toLocalDateTime()))
			return MaxValue.copy();
		return fromLocalDateTime(time);
	}

	// ---------------------------------------------------------------- text

	@Override
	public java.lang.String ToString()
	{
		return NetFormat.formatDateTime(this, null, null);
	}

	@Override
	public java.lang.String ToString(FormatProvider provider)
	{
		return NetFormat.formatDateTime(this, null, provider);
	}

	/** ToString(provider). */
	public java.lang.String h(FormatProvider provider)
	{
		return ToString(provider);
	}

	public java.lang.String format(java.lang.String format)
	{
		return NetFormat.formatDateTime(this, format, null);
	}

	public java.lang.String format(java.lang.String format, FormatProvider provider)
	{
		return NetFormat.formatDateTime(this, format, provider);
	}

	/** ToString(): the general date and time in the current culture. */
	public java.lang.String toDisplayString()
	{
		return ToString();
	}

	public java.lang.String toShortDateString()
	{
		return format("d");
	}

	/** Parses by an exact .NET format (a standard letter or a custom pattern); FormatException when it does not match. */
	public static DateTime parseExact(java.lang.String s, java.lang.String format, FormatProvider provider)
	{
		// A null text or format gives FormatException in this stub; .NET's ParseExact throws
		// ArgumentNullException for either of them.
		DateTime result = s == null || format == null ? null : Parser.exact(s, format, provider, 0);
		if (result == null)
			throw new com.belnevo.sfxnet.internal.FormatException("String was not recognized as a valid DateTime.");
		return result;
	}

	public static boolean tryParseExact(TryParseExact_String_String_IFormatProvider_Enum_DateTime_r args)
	{
		DateTime result = args.s == null || args.format == null ? null : Parser.exact(args.s, args.format, args.provider, args.styles);
		args.result.assign(result == null ? MinValue : result);
		return result != null;
	}

	/** TryParse in the current culture. */
	public static boolean tryParse(java.lang.String s, DateTime result)
	{
		return a(s, null, 0, result);
	}

	/** TryParse(s, provider, styles, out result): ISO 8601, RFC 1123 and the culture's standard patterns. */
	public static boolean a(java.lang.String s, FormatProvider provider, int styles, DateTime result)
	{
		DateTime parsed = s == null ? null : Parser.lenient(s, provider, styles);
		result.assign(parsed == null ? MinValue : parsed);
		return parsed != null;
	}

	/** Reads .NET custom date/time patterns. */
	private static final class Parser
	{
		private final java.lang.String text;
		private int at;
		private int year = -1, month = -1, day = -1, hour = 0, minute = 0, second = 0;
		private long fraction = 0;
		private int pm = -1;
		private boolean hour12 = false, utc = false;
		private java.lang.Integer offsetSeconds;

		private Parser(java.lang.String text)
		{
			this.text = text;
		}

		static DateTime lenient(java.lang.String s, FormatProvider provider, int styles)
		{
			s = s.trim();
			java.util.regex.Matcher iso = java.util.regex.Pattern.compile(
				"(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[T ](\\d{1,2}):(\\d{2})(?::(\\d{2})(?:[.,](\\d{1,7})\\d*)?)?)?\\s*(Z|[+-]\\d{2}(?::?\\d{2})?)?").matcher(s);
			if (iso.matches())
			{
				java.lang.StringBuilder normal = new java.lang.StringBuilder();
				java.lang.StringBuilder pattern = new java.lang.StringBuilder();
				normal.append(iso.group(1)).append('-').append(iso.group(2)).append('-').append(iso.group(3));
				pattern.append("yyyy'-'M'-'d");
				if (iso.group(4) != null)
				{
					normal.append('T').append(iso.group(4)).append(':').append(iso.group(5));
					pattern.append("'T'H':'mm");
					if (iso.group(6) != null)
					{
						normal.append(':').append(iso.group(6));
						pattern.append("':'ss");
					}
					if (iso.group(7) != null)
					{
						normal.append('.').append(iso.group(7));
						pattern.append("'.'").append("f".repeat(iso.group(7).length()));
					}
				}
				if (iso.group(8) != null)
				{
					java.lang.String zone = iso.group(8);
					if (zone.length() == 5)
						zone = zone.substring(0, 3) + ":" + zone.substring(3);
					else if (zone.length() == 3)
						zone = zone + ":00";
					normal.append(zone);
					pattern.append('K');
				}
				return exact(normal.toString(), pattern.toString(), com.belnevo.sfxnet.System.Globalization.CultureInfo.getInvariantCulture(), styles);
			}
			DateTime result = exact(s, "ddd, d MMM yyyy H':'mm':'ss 'GMT'", com.belnevo.sfxnet.System.Globalization.CultureInfo.getInvariantCulture(), styles | 0x10000);
			if (result != null)
				return result;
			java.lang.String standards = "GgdDfFtTMYsu";
			FormatProvider[] providers = { provider, com.belnevo.sfxnet.System.Globalization.CultureInfo.getInvariantCulture() };
			for (FormatProvider each : providers)
				for (char letter : standards.toCharArray())
				{
					result = exact(s, java.lang.String.valueOf(letter), each, styles);
					if (result != null)
						return result;
				}
			return null;
		}

		/** The parsed value, or null when the text does not match the format. */
		static DateTime exact(java.lang.String s, java.lang.String format, FormatProvider provider, int styles)
		{
			com.belnevo.sfxnet.System.Globalization.DateTimeFormatInfo info = com.belnevo.sfxnet.System.Globalization.DateTimeFormatInfo.getInstance(provider);
			if (format.length() == 1)
			{
				char letter = format.charAt(0);
				format = info.getPattern(letter);
				if (format == null)
					return null;
				if ("oOrRsu".indexOf(letter) >= 0)
					info = com.belnevo.sfxnet.System.Globalization.CultureInfo.getInvariantCulture().getDateTimeFormat();
				if (letter == 'r' || letter == 'R')
					styles |= 0x10000;
			}
			// The text is always trimmed before matching, whatever the styles; .NET's ParseExact
			// rejects leading or trailing white space unless AllowLeadingWhite or
			// AllowTrailingWhite is set, so " 2020-01-02" against "yyyy-MM-dd" parses here but
			// fails in .NET.
			Parser parser = new Parser(s.trim());
			try
			{
				return parser.parse(format, info, styles);
			}
			catch (java.lang.RuntimeException e)
			{
				return null;
			}
		}

		private DateTime parse(java.lang.String format, com.belnevo.sfxnet.System.Globalization.DateTimeFormatInfo info, int styles)
		{
			int i = 0;
			while (i < format.length())
			{
				char c = format.charAt(i);
				int run = NetFormat.runLength(format, i, "dfFhHKmMstyz");
				i += run;
				switch (c)
				{
					case 'd':
						// Day names (ddd, dddd) are read and then discarded, so this stub accepts
						// a weekday that does not fit the date; .NET fails the parse when the
						// named day of week differs from the parsed date's.
						if (run <= 2)
							day = number(1, 2);
						else
							name(info, false, run == 3);
						break;
					case 'M':
						if (run <= 2)
							month = number(1, 2);
						else
							month = name(info, true, run == 3) + 1;
						break;
					case 'y':
						if (run <= 2)
						{
							int value = number(run, 2);
							// Two-digit years use a fixed cutoff here: 00 to 29 become 2000 to
							// 2029 and 30 to 99 become 1930 to 1999, so "45" gives 1945. .NET
							// takes the cutoff from the calendar's TwoDigitYearMax, which a
							// culture may change, and only its default of 2029 gives the same
							// result.
							year = value < 30 ? 2000 + value : value < 100 ? 1900 + value : value;
						}
						else
							year = number(java.lang.Math.max(run, 4), java.lang.Math.max(run, 4));
						break;
					case 'h':
						hour = number(1, 2);
						hour12 = true;
						break;
					case 'H':
						hour = number(1, 2);
						break;
					case 'm':
						minute = number(1, 2);
						break;
					case 's':
						second = number(1, 2);
						break;
					case 'f':
					case 'F':
					{
						int start = at;
						int value = number(c == 'f' ? run : 0, run);
						int digits = at - start;
						fraction = value * (long) java.lang.Math.pow(10, 7 - digits);
						break;
					}
					case 't':
						pm = designator(info);
						break;
					case 'z':
						offsetSeconds = offset();
						break;
					case 'K':
						if (at < text.length() && (text.charAt(at) == 'Z' || text.charAt(at) == 'z'))
						{
							at++;
							utc = true;
						}
						else if (at < text.length() && (text.charAt(at) == '+' || text.charAt(at) == '-'))
							offsetSeconds = offset();
						break;
					case ':':
						literal(info.getTimeSeparator());
						break;
					case '/':
						literal(info.getDateSeparator());
						break;
					case '\'':
					case '"':
					{
						int end = format.indexOf(c, i);
						if (end < 0)
							return null;
						literal(format.substring(i, end));
						i = end + 1;
						break;
					}
					case '\\':
						if (i < format.length())
							literal(java.lang.String.valueOf(format.charAt(i++)));
						break;
					case '%':
						break;
					default:
						if (java.lang.Character.isWhitespace(c))
							while (at < text.length() && java.lang.Character.isWhitespace(text.charAt(at)))
								at++;
						else
							literal(java.lang.String.valueOf(c));
						break;
				}
			}
			if (at != text.length())
				return null;
			if (hour12)
			{
				if (hour < 1 || hour > 12)
					return null;
				hour = hour % 12 + (pm == 1 ? 12 : 0);
			}
			else if (pm == 1 && hour < 12)
				hour += 12;
			java.time.LocalDate date;
			// When some date fields are present but not all, each missing one defaults to 1, so
			// "03-15" with "MM-dd" gives year 1; .NET fills a missing year from the current date
			// when a month or day was parsed. The NoCurrentDateDefault style (8) is ignored too: a
			// time-only text always takes today's date here, where .NET then uses 0001-01-01.
			if (year < 0 && month < 0 && day < 0)
				date = java.time.LocalDate.now();
			else
				date = java.time.LocalDate.of(year < 0 ? 1 : year, month < 0 ? 1 : month, day < 0 ? 1 : day);
			java.time.LocalDateTime time = date.atTime(hour, minute, second);
			DateTime result = fromLocalDateTime(time).addTicks(fraction);
			// 0x10000: the text is in UTC (RFC 1123 "GMT").
			if ((styles & 0x10000) != 0)
				utc = true;
			if (offsetSeconds != null || utc)
			{
				java.time.Instant instant = time.toInstant(java.time.ZoneOffset.ofTotalSeconds(offsetSeconds == null ? 0 : offsetSeconds));
				// Of the zone styles this stub reads only AdjustToUniversal (16) and RoundtripKind
				// (128). AssumeLocal (32) and AssumeUniversal (64) are ignored, so text without a
				// zone always gives kind 0 here. .NET gives kind 2 under either of those styles,
				// or kind 1 when AdjustToUniversal is also set.
				boolean keepUtc = (styles & 16) != 0 || (utc && offsetSeconds == null && (styles & 128) != 0);
				result = fromLocalDateTime(java.time.LocalDateTime.ofInstant(instant, keepUtc ? java.time.ZoneOffset.UTC : java.time.ZoneId.systemDefault())).addTicks(fraction);
				result.kind = keepUtc ? 1 : 2;
			}
			return result;
		}

		private int number(int minDigits, int maxDigits)
		{
			int start = at;
			while (at < text.length() && at - start < maxDigits && text.charAt(at) >= '0' && text.charAt(at) <= '9')
				at++;
			if (at - start < minDigits)
				throw new java.lang.IllegalArgumentException();
			return at == start ? 0 : java.lang.Integer.parseInt(text.substring(start, at));
		}

		/** Reads a month or day name; gives its index (month 0..11, day 0..6). */
		private int name(com.belnevo.sfxnet.System.Globalization.DateTimeFormatInfo info, boolean months, boolean abbreviated)
		{
			int best = -1, bestLength = 0;
			for (int k = 0; k < (months ? 12 : 7); k++)
			{
				java.lang.String name = months ? info.getMonthName(k + 1, abbreviated) : info.getDayName(k, abbreviated);
				if (name.length() > bestLength && text.regionMatches(true, at, name, 0, name.length()))
				{
					best = k;
					bestLength = name.length();
				}
			}
			if (best < 0)
				throw new java.lang.IllegalArgumentException();
			at += bestLength;
			return best;
		}

		private int designator(com.belnevo.sfxnet.System.Globalization.DateTimeFormatInfo info)
		{
			java.lang.String[] designators = { info.getAMDesignator(), info.getPMDesignator() };
			for (int k = 0; k < 2; k++)
				if (!designators[k].isEmpty() && text.regionMatches(true, at, designators[k], 0, designators[k].length()))
				{
					at += designators[k].length();
					return k;
				}
			for (int k = 0; k < 2; k++)
				if (!designators[k].isEmpty() && text.regionMatches(true, at, designators[k], 0, 1))
				{
					at++;
					return k;
				}
			throw new java.lang.IllegalArgumentException();
		}

		private int offset()
		{
			if (at >= text.length() || (text.charAt(at) != '+' && text.charAt(at) != '-'))
				throw new java.lang.IllegalArgumentException();
			int sign = text.charAt(at++) == '-' ? -1 : 1;
			int hours = number(1, 2);
			int minutes = 0;
			if (at < text.length() && text.charAt(at) == ':')
			{
				at++;
				minutes = number(2, 2);
			}
			return sign * (hours * 3600 + minutes * 60);
		}

		private void literal(java.lang.String expected)
		{
			if (!text.regionMatches(true, at, expected, 0, expected.length()))
				throw new java.lang.IllegalArgumentException();
			at += expected.length();
		}
	}

	/** The arguments of TryParseExact(s, format, provider, styles, out result); the result is assigned into {@code result}. */
	public static class TryParseExact_String_String_IFormatProvider_Enum_DateTime_r extends com.belnevo.sfxnet.System.Object
	{
		public java.lang.String s;
		public java.lang.String format;
		public FormatProvider provider;
		public int styles;
		public DateTime result;

		public TryParseExact_String_String_IFormatProvider_Enum_DateTime_r(java.lang.String s, java.lang.String format, FormatProvider provider, int styles, DateTime result)
		{
			this.s = s;
			this.format = format;
			this.provider = provider;
			this.styles = styles;
			this.result = result == null ? new DateTime() : result;
		}
	}

	/** Bridges the public API's java.util.Date and the runtime's DateTime. */
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
		public static DateTime getNETObject(java.util.Date date)
		{
			return fromJavaDate(date);
		}

		public static java.util.Date getAPIObject(DateTime value)
		{
			return value == null ? null : value.toJavaDate();
		}
	}
}
