// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.internal.FormatProvider;
import com.belnevo.sfxnet.internal.NetFormat;

/** .NET TimeSpan: a mutable value struct of signed 100 ns ticks. */
public class TimeSpan extends com.belnevo.sfxnet.System.Object implements IComparable, com.belnevo.sfxnet.internal.jc<java.lang.Object>
{
	public static final long TicksPerMillisecond = 10000L;
	public static final long TicksPerSecond = 10000000L;
	public static final long TicksPerMinute = 600000000L;
	public static final long TicksPerHour = 36000000000L;
	public static final long TicksPerDay = 864000000000L;

	public static final TimeSpan Zero = new TimeSpan(0L);
	public static final TimeSpan MinValue = new TimeSpan(java.lang.Long.MIN_VALUE);
	public static final TimeSpan MaxValue = new TimeSpan(java.lang.Long.MAX_VALUE);
	/** TimeSpan.MinValue. */
	public static final TimeSpan mC = MinValue;
	/** TimeSpan.MaxValue. */
	public static final TimeSpan mD = MaxValue;

	private long ticks;

	public TimeSpan()
	{
	}

	public TimeSpan(long ticks)
	{
		this.ticks = ticks;
	}

	public TimeSpan(int hours, int minutes, int seconds)
	{
		this(0, hours, minutes, seconds, 0);
	}

	public TimeSpan(int days, int hours, int minutes, int seconds)
	{
		this(days, hours, minutes, seconds, 0);
	}

	public TimeSpan(int days, int hours, int minutes, int seconds, int milliseconds)
	{
		this.ticks = fromParts(days, hours, minutes, seconds, milliseconds);
	}

	private static long fromParts(long days, long hours, long minutes, long seconds, long milliseconds)
	{
		long total = ((days * 24 + hours) * 3600 + minutes * 60 + seconds) * 1000 + milliseconds;
		if (total > java.lang.Long.MAX_VALUE / TicksPerMillisecond || total < java.lang.Long.MIN_VALUE / TicksPerMillisecond)
			throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException("TimeSpan overflowed because the duration is too long.");
		return total * TicksPerMillisecond;
	}

	/** A span of a number of units, rounded to the millisecond as .NET does. */
	private static TimeSpan interval(double value, double millisecondsPerUnit)
	{
		if (java.lang.Double.isNaN(value))
			throw new com.belnevo.sfxnet.internal.ArgumentException("TimeSpan does not accept floating point Not-a-Number values.");
		double milliseconds = value * millisecondsPerUnit + (value >= 0 ? 0.5 : -0.5);
		// Overflow raises ArgumentOutOfRangeException here, whereas .NET's FromMilliseconds,
		// FromSeconds and the other From methods throw OverflowException.
		if (milliseconds > java.lang.Long.MAX_VALUE / TicksPerMillisecond || milliseconds < java.lang.Long.MIN_VALUE / TicksPerMillisecond)
			throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException("TimeSpan overflowed because the duration is too long.");
		return new TimeSpan((long) milliseconds * TicksPerMillisecond);
	}

	public static TimeSpan fromTicks(long ticks)
	{
		return new TimeSpan(ticks);
	}

	public static TimeSpan fromMilliseconds(double value)
	{
		return interval(value, 1);
	}

	/** FromMilliseconds. */
	public static TimeSpan H(double value)
	{
		return fromMilliseconds(value);
	}

	public static TimeSpan fromSeconds(double value)
	{
		return interval(value, 1000);
	}

	public static TimeSpan fromMinutes(double value)
	{
		return interval(value, 60000);
	}

	public static TimeSpan fromHours(double value)
	{
		return interval(value, 3600000);
	}

	public static TimeSpan fromDays(double value)
	{
		return interval(value, 86400000);
	}

	public static TimeSpan fromDuration(java.time.Duration duration)
	{
		return new TimeSpan(duration.getSeconds() * TicksPerSecond + duration.getNano() / 100);
	}

	public java.time.Duration toDuration()
	{
		return java.time.Duration.ofSeconds(ticks / TicksPerSecond, ticks % TicksPerSecond * 100);
	}

	// ---------------------------------------------------------------- struct protocol

	public TimeSpan copy()
	{
		return new TimeSpan(ticks);
	}

	/** Struct copy. */
	public TimeSpan me()
	{
		return copy();
	}

	public void assign(TimeSpan other)
	{
		this.ticks = other.ticks;
	}

	public void set(TimeSpan other)
	{
		assign(other);
	}

	/** Sets hours, minutes and seconds (the constructor (h, m, s) on an existing struct). */
	public void set(int hours, int minutes, int seconds)
	{
		this.ticks = fromParts(0, hours, minutes, seconds, 0);
	}

	public void setTicks(long ticks)
	{
		this.ticks = ticks;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		assign((TimeSpan) source);
		return this;
	}

	// ---------------------------------------------------------------- parts

	public long getTicks()
	{
		return ticks;
	}

	public int getDays()
	{
		return (int) (ticks / TicksPerDay);
	}

	public int getHours()
	{
		return (int) (ticks / TicksPerHour % 24);
	}

	public int getMinutes()
	{
		return (int) (ticks / TicksPerMinute % 60);
	}

	public int getSeconds()
	{
		return (int) (ticks / TicksPerSecond % 60);
	}

	public int getMilliseconds()
	{
		return (int) (ticks / TicksPerMillisecond % 1000);
	}

	public double getTotalDays()
	{
		return (double) ticks / TicksPerDay;
	}

	public double getTotalHours()
	{
		return (double) ticks / TicksPerHour;
	}

	public double getTotalMinutes()
	{
		return (double) ticks / TicksPerMinute;
	}

	public double getTotalSeconds()
	{
		return (double) ticks / TicksPerSecond;
	}

	public double getTotalMilliseconds()
	{
		return (double) ticks / TicksPerMillisecond;
	}

	// ---------------------------------------------------------------- arithmetic and comparison

	public TimeSpan add(TimeSpan other)
	{
		// An overflowing sum throws Java's ArithmeticException from Math.addExact, whereas .NET's
		// TimeSpan.Add throws OverflowException.
		return new TimeSpan(java.lang.Math.addExact(ticks, other.ticks));
	}

	public TimeSpan subtract(TimeSpan other)
	{
		// An overflowing difference throws ArithmeticException here, whereas .NET's Subtract
		// throws OverflowException.
		return new TimeSpan(java.lang.Math.subtractExact(ticks, other.ticks));
	}

	public TimeSpan negate()
	{
		// Negating MinValue throws ArithmeticException here, whereas .NET's Negate throws
		// OverflowException.
		return new TimeSpan(java.lang.Math.negateExact(ticks));
	}

	public TimeSpan duration()
	{
		// For MinValue, Math.abs returns Long.MIN_VALUE unchanged, so this gives MinValue back, a
		// negative span, whereas .NET's Duration throws OverflowException.
		return new TimeSpan(java.lang.Math.abs(ticks));
	}

	public static TimeSpan add(TimeSpan left, TimeSpan right)
	{
		return left.add(right);
	}

	public static TimeSpan subtract(TimeSpan left, TimeSpan right)
	{
		return left.subtract(right);
	}

	public static int compare(TimeSpan left, TimeSpan right)
	{
		return java.lang.Long.compare(left.ticks, right.ticks);
	}

	public int compareTo(java.lang.Object other)
	{
		if (other == null)
			return 1;
		if (!(other instanceof TimeSpan))
			throw new com.belnevo.sfxnet.internal.ArgumentException("Object must be of type TimeSpan.");
		return compare(this, (TimeSpan) other);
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
		return compareTo(other);
	}

	public static boolean greaterThan(TimeSpan left, TimeSpan right)
	{
		return left.ticks > right.ticks;
	}

	public static boolean lessThan(TimeSpan left, TimeSpan right)
	{
		return left.ticks < right.ticks;
	}

	/** left > right. */
	public static boolean b(TimeSpan left, TimeSpan right)
	{
		return greaterThan(left, right);
	}

	/** left < right. */
	public static boolean c(TimeSpan left, TimeSpan right)
	{
		return lessThan(left, right);
	}

	@Override
	public boolean Equals(java.lang.Object other)
	{
		return other instanceof TimeSpan && ((TimeSpan) other).ticks == ticks;
	}

	@Override
	public int GetHashCode()
	{
		return java.lang.Long.hashCode(ticks);
	}

	// ---------------------------------------------------------------- text

	/** The constant format [-][d.]hh:mm:ss[.fffffff]. */
	@Override
	public java.lang.String ToString()
	{
		return NetFormat.formatTimeSpan(this, null, null);
	}

	public java.lang.String format(java.lang.String format, FormatProvider provider)
	{
		return NetFormat.formatTimeSpan(this, format, provider);
	}

	private static final java.util.regex.Pattern PARTS = java.util.regex.Pattern.compile(
		"\\s*(-)?(?:(\\d+)[.:])?(\\d+):(\\d+)(?::(\\d+)(?:[.,](\\d{1,7}))?)?\\s*");
	private static final java.util.regex.Pattern DAYS = java.util.regex.Pattern.compile("\\s*(-)?(\\d+)\\s*");

	/** TryParse(s, out result): [-]d, or [-][d.]hh:mm[:ss[.fffffff]]. */
	public static boolean tryParse(java.lang.String s, TimeSpan result)
	{
		long parsed = 0;
		boolean ok = false;
		if (s != null)
		{
			try
			{
				java.util.regex.Matcher m = DAYS.matcher(s);
				if (m.matches())
				{
					parsed = fromParts(java.lang.Long.parseLong(m.group(2)), 0, 0, 0, 0);
					ok = true;
				}
				else if ((m = PARTS.matcher(s)).matches())
				{
					int hours = java.lang.Integer.parseInt(m.group(3));
					int minutes = java.lang.Integer.parseInt(m.group(4));
					int seconds = m.group(5) == null ? 0 : java.lang.Integer.parseInt(m.group(5));
					if (hours < 24 && minutes < 60 && seconds < 60)
					{
						long days = m.group(2) == null ? 0 : java.lang.Long.parseLong(m.group(2));
						java.lang.String fraction = m.group(6) == null ? "" : m.group(6);
						parsed = fromParts(days, hours, minutes, seconds, 0) + (fraction.isEmpty() ? 0 : java.lang.Long.parseLong((fraction + "000000").substring(0, 7)));
						ok = true;
					}
				}
				if (ok && m.group(1) != null)
					parsed = -parsed;
			}
			catch (java.lang.RuntimeException e)
			{
				ok = false;
			}
		}
		result.ticks = ok ? parsed : 0;
		return ok;
	}

	/** Bridges the public API's time-span values and the runtime's TimeSpan. */
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
		/** A TimeSpan (copied), a java.time.Duration, or a number of ticks; null for null. */
		public static TimeSpan getNETObject(java.lang.Object value)
		{
			if (value == null)
				return null;
			if (value instanceof TimeSpan)
				return ((TimeSpan) value).copy();
			if (value instanceof java.time.Duration)
				return fromDuration((java.time.Duration) value);
			if (value instanceof java.lang.Number)
				return new TimeSpan(((java.lang.Number) value).longValue());
			throw new com.belnevo.sfxnet.internal.ArgumentException("Not a time span: " + value.getClass().getName());
		}

		/** The API's time span is the runtime's TimeSpan itself (a copy). */
		public static java.lang.Object getAPIObject(TimeSpan value)
		{
			return value == null ? null : value.copy();
		}
	}
}
