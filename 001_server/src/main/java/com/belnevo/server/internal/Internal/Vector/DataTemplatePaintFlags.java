/*
 * Wraps a two-member bit-flag enum in a value class, so the flags can travel as an sfxnet Enum
 * object that holds a plain int. Each constant owns an Underlying built from its int. combine ORs
 * a set of constants into one Underlying, toEnumSet splits an int back into constants, and toEnum
 * maps an int to the single constant with exactly that value. The copy and duplicate methods all
 * go through _shallowCopyFrom, which runs the base copy first and then takes mValue.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public enum DataTemplatePaintFlags
{
	Connected(1),
	IgnoreUIClass(2);

	/**
	 * Each constant keeps its own Underlying, and combine, toEnum and toEnumSet read their int
	 * values from it.
	 */
	public final Underlying mUnderlyingValue;

	private DataTemplatePaintFlags(int underlyingValue)
	{
		mUnderlyingValue = new Underlying(underlyingValue);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;

		public Underlying()
		{
			this(0);
		}
		public Underlying(int value)
		{
			mValue = value;
		}

		/**
		 * mValue starts at the int default of 0 and is then overwritten with the constant's value
		 * through copyFrom.
		 */
		public Underlying(DataTemplatePaintFlags value)
		{
			copyFrom(value.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
				com.belnevo.sfxnet.System.Object source)
		{
			super._shallowCopyFrom(source);
			mValue = ((Underlying)source).mValue;
			return this;
		}

		public Underlying copyFrom(Underlying source)
		{
			return (Underlying)_shallowCopyFrom(source);
		}

		public Underlying duplicate()
		{
			return (Underlying)_memberwiseClone();
		}

		public static Underlying of(int value)
		{
			return new Underlying(value);
		}

		public static int toInt(Underlying value)
		{
			return value.mValue;
		}

		public static int toIntFromEnum(com.belnevo.sfxnet.System.Enum value)
		{
			return toInt((Underlying)value);
		}

		public static int toIntFromObject(com.belnevo.sfxnet.System.Object value)
		{
			return toInt((Underlying)value);
		}

		public boolean isDefinedValue()
		{
			return  false;
		}


		public static final int Connected = 1;
		public static final int IgnoreUIClass = 2;

		public static Underlying underlyingOf(DataTemplatePaintFlags value)
		{
			return value.mUnderlyingValue;
		}

		public static Underlying combine(EnumSet<DataTemplatePaintFlags> value)
		{
			int mask = 0;
			for(DataTemplatePaintFlags enumValue : value)
			{
				mask |= enumValue.mUnderlyingValue.mValue;
			}
			return new Underlying(mask);
		}

		/**
		 * Only an exact match is found: a combined mask such as 3 matches no constant and throws
		 * IllegalArgumentException.
		 */
		public static DataTemplatePaintFlags toEnum(Underlying value)
		{
			for(DataTemplatePaintFlags enumValue : DataTemplatePaintFlags.values())
			{
				if(enumValue.mUnderlyingValue.mValue == value.mValue)
				{
					return enumValue;
				}
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Constants are sorted into ordinal order, and each one whose bits are all still in mask
		 * is added and has its bits removed. Example: 3 adds Connected (mask 3 to 2) and then
		 * IgnoreUIClass (2 to 0). A value of 0 gives an empty set, and bits such as 4 that no
		 * constant covers are dropped.
		 */
		public static EnumSet<DataTemplatePaintFlags> toEnumSet(Underlying value)
		{
			DataTemplatePaintFlags[] enumValues = DataTemplatePaintFlags.values();
			Arrays.sort(enumValues);
			EnumSet<DataTemplatePaintFlags> retVal = EnumSet.noneOf(DataTemplatePaintFlags.class);
			int mask = value.mValue;
			for(DataTemplatePaintFlags enumValue : enumValues)
			{
				if((enumValue.mUnderlyingValue.mValue & mask) == enumValue.mUnderlyingValue.mValue)
				{
					mask -= enumValue.mUnderlyingValue.mValue;
					retVal.add(enumValue);
				}

			}
			return retVal;
		}

		public Enum<?> asEnum()
		{
			return toEnum(this);
		}

		public EnumSet<?> asEnumSet()
		{
			return toEnumSet(this);
		}

		/**
		 * This requires the exact class Underlying, so a subclass instance with the same mValue is
		 * unequal; valueHash combines the same class with mValue so that equal values hash alike.
		 */
		protected boolean valueEquals(com.belnevo.sfxnet.System.Object that)
		{
			if(that == null)
			{
				return false;
			}
			if(!(that.getClass().equals(Underlying.class)))
			{
				return false;
			}
			return (mValue == ((Underlying)that).mValue);
		}

		protected int valueHash()
		{
			return (Underlying.class.hashCode() + (((Integer)mValue).hashCode()));
		}

		public static Assembly GetAssembly()
		{
			return (new BelneVo_WebForms_Base_8());
		}

		public com.belnevo.sfxnet.System.Enum duplicateEnum()
		{
			return duplicate();
		}

		public CopyHandle duplicateBase()
		{
			return duplicate();
		}
	}
}
