// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Globalization;

/**
 * Date and time formatting data of a culture (.NET DateTimeFormatInfo), in .NET pattern syntax.
 * The invariant culture has the .NET invariant patterns; other cultures translate the JDK's
 * localized patterns (java.time's FormatStyle) into .NET custom format strings.
 */
public class DateTimeFormatInfo extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.FormatProvider
{
	private final CultureInfo culture;
	private final java.lang.String shortDatePattern;
	private final java.lang.String longDatePattern;
	private final java.lang.String shortTimePattern;
	private final java.lang.String longTimePattern;
	private final java.lang.String monthDayPattern;
	private final java.lang.String yearMonthPattern;
	private final java.lang.String dateSeparator;
	private final java.lang.String timeSeparator;
	private final java.lang.String[] monthNames;
	private final java.lang.String[] abbreviatedMonthNames;
	private final java.lang.String[] dayNames;
	private final java.lang.String[] abbreviatedDayNames;
	private final java.lang.String amDesignator;
	private final java.lang.String pmDesignator;
	private final int firstDayOfWeek;
	private final int calendarWeekRule;

	DateTimeFormatInfo(CultureInfo culture)
	{
		this.culture = culture;
		java.util.Locale locale = culture.getLocale();
		boolean invariant = locale.equals(java.util.Locale.ROOT);
		java.text.DateFormatSymbols symbols = java.text.DateFormatSymbols.getInstance(invariant ? java.util.Locale.US : locale);
		monthNames = java.util.Arrays.copyOf(symbols.getMonths(), 12);
		abbreviatedMonthNames = java.util.Arrays.copyOf(symbols.getShortMonths(), 12);
		// DateFormatSymbols counts weekdays from 1 (Sunday); .NET from 0 (Sunday).
		dayNames = java.util.Arrays.copyOfRange(symbols.getWeekdays(), 1, 8);
		abbreviatedDayNames = java.util.Arrays.copyOfRange(symbols.getShortWeekdays(), 1, 8);
		amDesignator = symbols.getAmPmStrings()[0];
		pmDesignator = symbols.getAmPmStrings()[1];
		if (invariant)
		{
			shortDatePattern = "MM/dd/yyyy";
			longDatePattern = "dddd, dd MMMM yyyy";
			shortTimePattern = "HH:mm";
			longTimePattern = "HH:mm:ss";
			monthDayPattern = "MMMM dd";
			yearMonthPattern = "yyyy MMMM";
			dateSeparator = "/";
			timeSeparator = ":";
			firstDayOfWeek = 0;
			calendarWeekRule = 0;
			return;
		}
		java.lang.String shortDate = fromJava(javaPattern(java.time.format.FormatStyle.SHORT, null, locale));
		java.lang.String shortTime = fromJava(javaPattern(null, java.time.format.FormatStyle.SHORT, locale));
		longDatePattern = fromJava(javaPattern(java.time.format.FormatStyle.FULL, null, locale));
		longTimePattern = fromJava(javaPattern(null, java.time.format.FormatStyle.MEDIUM, locale));
		dateSeparator = separator(shortDate, "dMy");
		timeSeparator = separator(shortTime, "hHms");
		shortDatePattern = shortDate;
		shortTimePattern = shortTime;
		monthDayPattern = monthDay(longDatePattern);
		yearMonthPattern = "MMMM yyyy";
		java.time.temporal.WeekFields weekFields = java.time.temporal.WeekFields.of(locale);
		firstDayOfWeek = weekFields.getFirstDayOfWeek().getValue() % 7;
		int minimalDays = weekFields.getMinimalDaysInFirstWeek();
		calendarWeekRule = minimalDays >= 7 ? 1 : minimalDays >= 4 ? 2 : 0;
	}

	private static java.lang.String javaPattern(java.time.format.FormatStyle date, java.time.format.FormatStyle time, java.util.Locale locale)
	{
		return java.time.format.DateTimeFormatterBuilder.getLocalizedDateTimePattern(date, time, java.time.chrono.IsoChronology.INSTANCE, locale);
	}

	/** Translates a java.time pattern into a .NET custom date/time format string. */
	private static java.lang.String fromJava(java.lang.String pattern)
	{
		java.lang.StringBuilder result = new java.lang.StringBuilder();
		int i = 0;
		while (i < pattern.length())
		{
			char c = pattern.charAt(i);
			if (c == '\'')
			{
				int end = pattern.indexOf('\'', i + 1);
				if (end == i + 1)
				{
					result.append("\\'");
					i += 2;
					continue;
				}
				if (end < 0)
					end = pattern.length() - 1;
				result.append(pattern, i, end + 1);
				i = end + 1;
				continue;
			}
			int run = 1;
			while (i + run < pattern.length() && pattern.charAt(i + run) == c)
				run++;
			i += run;
			switch (c)
			{
				case 'y': case 'u': result.append("yyyy"); break;
				case 'M': case 'L': result.append("MMMM", 0, java.lang.Math.min(run, 4)); break;
				case 'd': result.append(run >= 2 ? "dd" : "d"); break;
				case 'E': case 'c': case 'e': result.append(run >= 4 ? "dddd" : "ddd"); break;
				case 'a': case 'b': result.append("tt"); break;
				case 'h': case 'H': case 'm': case 's': result.append(java.lang.String.valueOf(c).repeat(java.lang.Math.min(run, 2))); break;
				case 'k': result.append(run >= 2 ? "HH" : "H"); break;
				case 'K': result.append(run >= 2 ? "hh" : "h"); break;
				case 'S': result.append("f".repeat(java.lang.Math.min(run, 7))); break;
				case 'G': result.append("gg"); break;
				case 'z': case 'Z': case 'X': case 'x': case 'O': case 'V': result.append("zzz"); break;
				case '"': case '%': case '\\':
					for (int k = 0; k < run; k++)
						result.append('\\').append(c);
					break;
				default:
					if (!java.lang.Character.isLetter(c))
						result.append(java.lang.String.valueOf(c).repeat(run));
					break;
			}
		}
		return result.toString().trim();
	}

	/** The literal text between the first two fields of a pattern, e.g. "/" in "M/d/yyyy". */
	private static java.lang.String separator(java.lang.String pattern, java.lang.String letters)
	{
		int start = 0;
		while (start < pattern.length() && letters.indexOf(pattern.charAt(start)) < 0)
			start++;
		while (start < pattern.length() && letters.indexOf(pattern.charAt(start)) >= 0)
			start++;
		int end = start;
		while (end < pattern.length() && !java.lang.Character.isLetter(pattern.charAt(end)) && pattern.charAt(end) != '\'')
			end++;
		java.lang.String text = pattern.substring(start, end).replace("\\", "");
		return text.isEmpty() ? (letters.startsWith("d") ? "/" : ":") : text;
	}

	/** The long date pattern without its weekday and year: "dddd, MMMM d, yyyy" gives "MMMM d". */
	private static java.lang.String monthDay(java.lang.String longDate)
	{
		java.lang.String text = longDate.replaceAll("dddd[^A-Za-z']*", "").replaceAll("[^A-Za-z']*yyyy[^A-Za-z']*$", "").replaceAll("^[^A-Za-z']*yyyy[^A-Za-z']*", "");
		return text.trim().isEmpty() ? "MMMM dd" : text.trim();
	}

	/** The date/time format data of a provider: a culture's, or the current culture's. */
	public static DateTimeFormatInfo getInstance(com.belnevo.sfxnet.internal.FormatProvider provider)
	{
		if (provider instanceof DateTimeFormatInfo)
			return (DateTimeFormatInfo) provider;
		if (provider instanceof CultureInfo)
			return ((CultureInfo) provider).getDateTimeFormat();
		if (provider instanceof CultureInfo.NumberFormatInfo)
			return ((CultureInfo.NumberFormatInfo) provider).getCulture().getDateTimeFormat();
		return CultureInfo.getCurrentCulture().getDateTimeFormat();
	}

	public CultureInfo getCulture()
	{
		return culture;
	}

	/**
	 * The custom pattern behind a standard format letter (d, D, f, F, g, G, M, O, R, s, t, T, u,
	 * U, Y), or null for any other letter.
	 */
	public java.lang.String getPattern(char format)
	{
		switch (format)
		{
			case 'd': return shortDatePattern;
			case 'D': return longDatePattern;
			case 'f': return longDatePattern + " " + shortTimePattern;
			case 'F': case 'U': return longDatePattern + " " + longTimePattern;
			case 'g': return shortDatePattern + " " + shortTimePattern;
			case 'G': return shortDatePattern + " " + longTimePattern;
			case 'm': case 'M': return monthDayPattern;
			case 'o': case 'O': return "yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'fffffffK";
			case 'r': case 'R': return "ddd, dd MMM yyyy HH':'mm':'ss 'GMT'";
			case 's': return "yyyy'-'MM'-'dd'T'HH':'mm':'ss";
			case 't': return shortTimePattern;
			case 'T': return longTimePattern;
			case 'u': return "yyyy'-'MM'-'dd HH':'mm':'ss'Z'";
			case 'y': case 'Y': return yearMonthPattern;
			default: return null;
		}
	}

	/** The patterns of a standard format letter, the culture's own first; empty for an unknown letter. */
	public java.lang.String[] getAllDateTimePatterns(char format)
	{
		java.lang.String pattern = getPattern(format);
		return pattern == null ? new java.lang.String[0] : new java.lang.String[] { pattern };
	}

	/** The short date pattern. */
	public java.lang.String getDatePattern()
	{
		return shortDatePattern;
	}

	/** .NET CalendarWeekRule: 0 FirstDay, 1 FirstFullWeek, 2 FirstFourDayWeek. */
	public int getCalendarWeekRule()
	{
		return calendarWeekRule;
	}

	/** .NET DayOfWeek: 0 Sunday ... 6 Saturday. */
	public int getFirstDayOfWeek()
	{
		return firstDayOfWeek;
	}

	/** Month name, month 1..12. */
	public java.lang.String getMonthName(int month, boolean abbreviated)
	{
		return (abbreviated ? abbreviatedMonthNames : monthNames)[month - 1];
	}

	/** Weekday name, .NET DayOfWeek 0 (Sunday) .. 6. */
	public java.lang.String getDayName(int dayOfWeek, boolean abbreviated)
	{
		return (abbreviated ? abbreviatedDayNames : dayNames)[dayOfWeek];
	}

	public java.lang.String getAMDesignator()
	{
		return amDesignator;
	}

	public java.lang.String getPMDesignator()
	{
		return pmDesignator;
	}

	public java.lang.String getDateSeparator()
	{
		return dateSeparator;
	}

	public java.lang.String getTimeSeparator()
	{
		return timeSeparator;
	}
}
