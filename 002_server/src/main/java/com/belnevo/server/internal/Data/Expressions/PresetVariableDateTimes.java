/*
 * Defines 26 constants, each of which builds an Underlying wrapper for its integer code when it is
 * constructed. The codes run from 0 to 25, and each code equals its constant's ordinal. Underlying
 * repeats the codes as int constants and is the mutable, copyable value form that extends
 * com.belnevo.sfxnet.System.Enum. Its static helpers convert in both directions: toEnum finds the
 * constant for one code, combine ORs a set of constants into one code, and toEnumSet splits a code
 * back into a set of constants.
 */
package com.belnevo.server.internal.Data.Expressions;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.EnumBase;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum PresetVariableDateTimes
{
	/**
	 * Each constructor argument must match the same-named int constant in Underlying. If it does
	 * not, toEnum fails for values built from those int constants.
	 */
	VariableDateFixed(0),
	VariableDateLastMinute(1),
	VariableDateNextMinute(2),
	VariableDateLastHour(3),
	VariableDateNextHour(4),
	VariableDateToday(5),
	VariableDateYesterday(6),
	VariableDateTomorrow(7),
	VariableDateLastMonth(8),
	VariableDateNextMonth(9),
	VariableDateLastWeek(10),
	VariableDateNextWeek(11),
	VariableDateLastQuarter(12),
	VariableDateNextQuarter(13),
	VariableDateLastYear(14),
	VariableDateNextYear(15),
	VariableDateXMinutesAgo(16),
	VariableDateXMinutesFromNow(17),
	VariableDateXHoursAgo(18),
	VariableDateXHoursFromNow(19),
	VariableDateXDaysAgo(20),
	VariableDateXDaysFromNow(21),
	VariableDateXMonthsAgo(22),
	VariableDateXMonthsFromNow(23),
	VariableDateXYearsAgo(24),
	VariableDateXYearsFromNow(25);

	/**
	 * The reference is final, but the wrapped mValue is public and writable.
	 */
	public final Underlying mUnderlyingValue;

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int VariableDateFixed = 0;
		public static final int VariableDateLastMinute = 1;
		public static final int VariableDateNextMinute = 2;
		public static final int VariableDateLastHour = 3;
		public static final int VariableDateNextHour = 4;
		public static final int VariableDateToday = 5;
		public static final int VariableDateYesterday = 6;
		public static final int VariableDateTomorrow = 7;
		public static final int VariableDateLastMonth = 8;
		public static final int VariableDateNextMonth = 9;
		public static final int VariableDateLastWeek = 10;
		public static final int VariableDateNextWeek = 11;
		public static final int VariableDateLastQuarter = 12;
		public static final int VariableDateNextQuarter = 13;
		public static final int VariableDateLastYear = 14;
		public static final int VariableDateNextYear = 15;
		public static final int VariableDateXMinutesAgo = 16;
		public static final int VariableDateXMinutesFromNow = 17;
		public static final int VariableDateXHoursAgo = 18;
		public static final int VariableDateXHoursFromNow = 19;
		public static final int VariableDateXDaysAgo = 20;
		public static final int VariableDateXDaysFromNow = 21;
		public static final int VariableDateXMonthsAgo = 22;
		public static final int VariableDateXMonthsFromNow = 23;
		public static final int VariableDateXYearsAgo = 24;
		public static final int VariableDateXYearsFromNow = 25;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		public Underlying(PresetVariableDateTimes presetVDateTimes)
		{
			// Copies the constant's code into this new instance through assign. Later writes here
			// therefore leave the constant's own Underlying untouched.
			assign(presetVDateTimes.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super._shallowCopyFrom(obj);
			// The cast throws ClassCastException when obj is not an Underlying. The base fields
			// are copied first.
			mValue = ((Underlying)obj).mValue;
			return this;
		}

		public Underlying assign(Underlying obj)
		{
			return (Underlying)_shallowCopyFrom(obj);
		}

		public Underlying copy()
		{
			return (Underlying)_memberwiseClone();
		}

		public static Underlying of(int num)
		{
			return new Underlying(num);
		}

		public static int getValue(Underlying obj)
		{
			return obj.mValue;
		}

		public static int getValueOfEnum(com.belnevo.sfxnet.System.Enum e)
		{
			return getValue((Underlying)e);
		}

		public static int getValueOfObject(com.belnevo.sfxnet.System.Object obj)
		{
			return getValue((Underlying)obj);
		}

		public boolean isComposite()
		{
			return false;
		}

		public static Underlying toUnderlying(PresetVariableDateTimes type)
		{
			// Returns the constant's own instance, not a copy. A write to its mValue is seen by
			// every later use of that constant.
			return type.mUnderlyingValue;
		}

		public static Underlying combine(EnumSet<PresetVariableDateTimes> set)
		{
			// Starts at 0, so an empty set yields 0, the code of VariableDateFixed. Example:
			// {VariableDateToday (5), VariableDateXMinutesAgo (16)} gives 5 | 16 = 21.
			int value = 0;
			Iterator<PresetVariableDateTimes> iter = set.iterator();
			while (iter.hasNext())
			{
				PresetVariableDateTimes type = iter.next();
				value |= type.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}

		public static PresetVariableDateTimes toEnum(Underlying underlyingValue)
		{
			// Scans in ordinal order and returns the first member with an equal code. The codes
			// are distinct, so at most one member matches.
			for (PresetVariableDateTimes enumMember : PresetVariableDateTimes.values())
			{
				if (enumMember.mUnderlyingValue.mValue == underlyingValue.mValue)
				{
					return enumMember;
				}
			}
			// Reached for any code outside 0 to 25, such as 26 or -1.
			throw new IllegalArgumentException();
		}

		// Collects every member whose bits are all contained in the value
		public static EnumSet<PresetVariableDateTimes> toEnumSet(Underlying underlyingValue)
		{
			PresetVariableDateTimes[] enumValues = PresetVariableDateTimes.values();
			// Enums sort by ordinal, which here is also ascending code order.
			Arrays.sort(enumValues);
			EnumSet<PresetVariableDateTimes> set = EnumSet.<PresetVariableDateTimes>noneOf(PresetVariableDateTimes.class);
			int value = underlyingValue.mValue;
			for (PresetVariableDateTimes enumValue : enumValues)
			{
				// A member is taken when all its bits are still present, and its code is then
				// subtracted. Code 0 always passes, so VariableDateFixed is in every result.
				// Example for 3: Fixed (0) passes; LastMinute (1) passes, leaving 2; NextMinute
				// (2) passes, leaving 0; no later member passes.
				if (((enumValue.mUnderlyingValue.mValue & value) == enumValue.mUnderlyingValue.mValue))
				{
					value -= enumValue.mUnderlyingValue.mValue;
					set.add(enumValue);
				}
			}
			return set;
		}

		public Enum<?> toEnumValue()
		{
			return toEnum(this);
		}

		public EnumSet<?> toEnumSetValue()
		{
			return toEnumSet(this);
		}

		protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj) {
			if (obj == null)
			{
				return false;
			}
			// Requires the exact class, so a subclass instance with the same code is never equal.
			// A null argument gives false.
			if (obj.getClass() != Underlying.class)
			{
				return false;
			}
			return mValue == ((Underlying)obj).mValue;
		}

		protected int hashCodeValue()
		{
			// Equal codes give equal hashes, which keeps hashing consistent with valueEquals.
			return Underlying.class.hashCode() + mValue;
		}

		public com.belnevo.sfxnet.System.Enum copyEnum()
		{
			return copy();
		}

		public EnumBase copyEnumBase()
		{
			return copy();
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	}

	PresetVariableDateTimes(int val)
	{
		mUnderlyingValue = new Underlying(val);
	}
}
