// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** .NET Calendar: the week-of-year rules of the Gregorian calendar. */
public class Calendar extends com.belnevo.sfxnet.System.Object
{
	/**
	 * The week of the year of a date, by a .NET CalendarWeekRule (0 FirstDay, 1 FirstFullWeek,
	 * 2 FirstFourDayWeek) and first day of the week (0 Sunday ... 6 Saturday).
	 */
	public int getWeekOfYear(com.belnevo.sfxnet.System.DateTime time, int rule, int firstDayOfWeek)
	{
		if (firstDayOfWeek < 0 || firstDayOfWeek > 6)
			throw new ArgumentOutOfRangeException("firstDayOfWeek");
		switch (rule)
		{
			case 0:
			{
				int dayOfYear = time.getDayOfYear() - 1;
				int dayForJan1 = time.getDayOfWeek() - dayOfYear % 7;
				int offset = (dayForJan1 - firstDayOfWeek + 14) % 7;
				return (dayOfYear + offset) / 7 + 1;
			}
			case 1:
				return weekOfYearFullDays(time, firstDayOfWeek, 7);
			case 2:
				return weekOfYearFullDays(time, firstDayOfWeek, 4);
			default:
				throw new ArgumentOutOfRangeException("rule");
		}
	}

	/** Weeks counted from the first week with at least fullDays days in the year. */
	private static int weekOfYearFullDays(com.belnevo.sfxnet.System.DateTime time, int firstDayOfWeek, int fullDays)
	{
		int dayOfYear = time.getDayOfYear() - 1;
		int dayForJan1 = time.getDayOfWeek() - dayOfYear % 7;
		int offset = (firstDayOfWeek - dayForJan1 + 14) % 7;
		if (offset != 0 && offset >= fullDays)
			offset -= 7;
		int day = dayOfYear - offset;
		if (day >= 0)
			return day / 7 + 1;
		// Before the first week: the date belongs to the last week of the previous year.
		if (time.getYear() <= 1)
			return 1;
		return weekOfYearFullDays(time.addDays(-(dayOfYear + 1)), firstDayOfWeek, fullDays);
	}
}
