/*
 * Defines three editing-capability constants, each holding an Underlying wrapper that carries its
 * int value (0, 1 or 2). Underlying is the value-type form of the constants: it copies, clones and
 * compares that int, and converts between one int and a single constant (toCapability) or a set of
 * constants (combine and flagsToEnumSet). Each constant's wrapper is created once in the enum
 * constructor and read through mUnderlyingValue by every conversion.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.EnumBase;

import java.util.Arrays;
import java.util.EnumSet;

public enum DataEditingCapability	
{
	None(0),
	SingleRow(1),
	MultiRow(2);

	public static class Underlying extends com.belnevo.sfxnet.System.Enum			
	{
		public int mValue;

		public static final int None = 0;
		public static final int SingleRow = 1;
		public static final int MultiRow = 2;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		/**
		 * Copies the constant's value into this new wrapper instead of returning the constant's
		 * own instance, so changing this object does not change the constant.
		 */
		public Underlying(DataEditingCapability value)
		{
			copyFrom(value.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src)
		{
			super._shallowCopyFrom(src);
			this.mValue = ((Underlying)(src)).mValue;

			return this;
		}

		public Underlying copyFrom(Underlying src)
		{
			return (Underlying)(_shallowCopyFrom(src));
		}

		public Underlying cloneValue()
		{
			return (Underlying)(this._memberwiseClone());
		}

		public static Underlying fromValue(int value)
		{
			return new Underlying(value);
		}

		public static int getValue(Underlying underlying)
		{
			return ((Underlying)(underlying)).mValue;
		}

		public static int getEnumValue(com.belnevo.sfxnet.System.Enum e)
		{
			return getValue((Underlying)(e));
		}

		public static int getObjectValue(com.belnevo.sfxnet.System.Object obj)
		{
			return getValue((Underlying)(obj));
		}

		public boolean isDefault()
		{
			return false;
		}

		public static Underlying getUnderlying(DataEditingCapability value)
		{
			return value.mUnderlyingValue;
		}

		/**
		 * ORs the values of the set; an empty set gives 0, and {SingleRow, MultiRow} gives 1 | 2 =
		 * 3.
		 */
		public static Underlying combine(EnumSet<DataEditingCapability> value)
		{
			int result = 0;
			for (DataEditingCapability flag : value)
			{
				result |= flag.mUnderlyingValue.mValue;
			}
			return new Underlying(result);
		}

		/**
		 * Linear search for a constant with exactly this value; a combined value such as 3 matches
		 * none and throws IllegalArgumentException.
		 */
		public static DataEditingCapability toCapability(Underlying value)
		{
			for (DataEditingCapability capability : DataEditingCapability.values())
			{
				if (capability.mUnderlyingValue.mValue == value.mValue)
				{
					return capability;
				}
			}
			throw new IllegalArgumentException();
		}

		public static EnumSet<DataEditingCapability> flagsToEnumSet(Underlying flags)
		{
			// Sorting puts the constants in declaration order, None, SingleRow, MultiRow, so the
			// check below runs from the lowest value up.
			DataEditingCapability[] enumsFromFlag = DataEditingCapability.values();
			Arrays.sort(enumsFromFlag);
			int value = flags.mValue;
			EnumSet<DataEditingCapability> result = EnumSet.noneOf(DataEditingCapability.class);

			for (DataEditingCapability e : enumsFromFlag)
			{
				// A constant is added when all its bits are still in the remaining value; None (0)
				// is added only when the input itself is 0. For 3: None is skipped, SingleRow
				// matches (remaining 2), MultiRow matches (remaining 0), giving {SingleRow,
				// MultiRow}. For 4 the result is empty.
				if ((e.mUnderlyingValue.mValue & value) == e.mUnderlyingValue.mValue
						&& (e.mUnderlyingValue.mValue != 0 || flags.mValue == 0))
				{
					value -= e.mUnderlyingValue.mValue;
					result.add(e);
				}
			}
			return result;
		}

		public Enum<?> toEnum()
		{
			return toCapability(this);
		}

		public com.belnevo.sfxnet.System.Enum asEnum()
		{
			return cloneValue();
		}

		public EnumSet<?> toEnumSet()
		{
			return flagsToEnumSet(this);
		}

		public EnumBase toSfxValue()
		{
			return cloneValue();
		}

		/**
		 * Equality requires the exact class Underlying, so an instance of a subclass never equals
		 * one of these, even with the same value.
		 */
		protected boolean valueEquals(com.belnevo.sfxnet.System.Object value)
		{
			if (value == null)
				return false;
			if (((Object)(value)).getClass().equals(Underlying.class) == false)
				return false;
			return mValue == ((Underlying)(value)).mValue;
		}

		/**
		 * Depends only on mValue, so values that valueEquals treats as equal hash the same.
		 */
		protected int hashValue()
		{
			return (Underlying.class.hashCode() + mValue);
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}

	}

	public final Underlying mUnderlyingValue;

	DataEditingCapability(int underlying)
	{
		mUnderlyingValue = new Underlying(underlying);
	}

}
