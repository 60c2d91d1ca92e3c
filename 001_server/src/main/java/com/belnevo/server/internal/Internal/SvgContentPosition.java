/*
 * Maps each position relative to a main tag to a distinct int from 0 to 4, held in a mutable
 * Underlying wrapper, and converts between that wrapper, single constants and EnumSets. Underlying
 * repeats the values as static ints. toFlags finds a constant by exact value, while combineFlags
 * and toFlagSet treat the values as bit patterns, and isFlags reports false. Equality and hashing
 * go by the int value and the exact wrapper class.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public enum SvgContentPosition
{
	BeforeOpenMainTag(0x0), 
	AfterOpenMainTag(0x1), 
	BeforeCloseMainTag(0x2), 
	AfterCloseMainTag(0x3), 
	InsideMainTag(0x4),
	;

	public final Underlying mUnderlyingValue;

	private SvgContentPosition(int value)
	{
		// Each constant owns its own wrapper, which the Underlying(SvgContentPosition) constructor
		// copies from.
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public static final int BeforeOpenMainTag = 0x0;
		public static final int AfterOpenMainTag = 0x1;
		public static final int BeforeCloseMainTag = 0x2;
		public static final int AfterCloseMainTag = 0x3;
		public static final int InsideMainTag = 0x4;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			this.mValue = value;
		}

		public Underlying(SvgContentPosition enum_)
		{
			// Copies the int out of the constant's wrapper instead of sharing it, so later writes
			// to this instance do not reach the constant.
			this.copyFrom(enum_.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
		{
			// The base copy runs first; the cast then throws ClassCastException when other is not
			// an Underlying.
			super._shallowCopyFrom(other);
			Underlying other_ = ((Underlying)(other));

			mValue = other_.mValue;
			return this;
		}

		public Underlying copyFrom(Underlying other)
		{
			return (Underlying)this._shallowCopyFrom(other);
		}

		public Underlying duplicate()
		{
			return (Underlying)this._memberwiseClone();
		}

		public static Underlying ofValue(int value)
		{
			return new Underlying(value);
		}

		public static int getValue(Underlying instance)
		{
			return instance.mValue;
		}

		public static int getEnumValue(com.belnevo.sfxnet.System.Enum instance)
		{
			return getValue((Underlying)instance);
		}

		public static int getObjectValue(com.belnevo.sfxnet.System.Object instance)
		{
			return getValue((Underlying)instance);
		}

		public boolean isFlags()
		{
			return false;
		}

		public static Underlying underlyingOf(SvgContentPosition enum_)
		{
			return enum_.mUnderlyingValue;
		}

		public static Underlying combineFlags(EnumSet<SvgContentPosition> flags)
		{
			// {AfterOpenMainTag, BeforeCloseMainTag} gives 0x1 | 0x2 = 0x3, the value of
			// AfterCloseMainTag; an empty set gives 0.
			int ret = 0;
			for (SvgContentPosition value : flags)
			{
				ret |= value.mUnderlyingValue.mValue;
			}
			return new Underlying(ret);
		}

		public static SvgContentPosition toFlags(Underlying underlyingValue)
		{
			// Values 0 to 4 each return their constant; any other value throws
			// IllegalArgumentException.
			for (SvgContentPosition camelCvtTest3Enum : SvgContentPosition.values())
			{
				if (camelCvtTest3Enum.mUnderlyingValue.mValue == underlyingValue.mValue)
				{
					return camelCvtTest3Enum;
				}
			}
			throw new IllegalArgumentException();
		}

		// Splits the value into the constants whose bits are all contained in it.
		public static EnumSet<SvgContentPosition> toFlagSet(Underlying underlyingValue)
		{
			SvgContentPosition[] values = SvgContentPosition.values();
			Arrays.sort(values);
			int rest = underlyingValue.mValue;
			EnumSet<SvgContentPosition> ret = EnumSet.noneOf(SvgContentPosition.class);
			// Traced for 3: BeforeOpenMainTag is taken because zero always matches,
			// AfterOpenMainTag leaves 2, BeforeCloseMainTag leaves 0, and AfterCloseMainTag and
			// InsideMainTag no longer fit, so the set has three members.
			for (SvgContentPosition value : values)
			{
				if ((value.mUnderlyingValue.mValue & rest) == value.mUnderlyingValue.mValue)
				{
					rest -= value.mUnderlyingValue.mValue;
					ret.add(value);
				}
			}
			return ret;
		}

		public Enum<?> toEnum()
		{
			return toFlags(this);
		}

		public EnumSet<?> toEnumSet()
		{
			return toFlagSet(this);
		}

		protected boolean valueEquals(com.belnevo.sfxnet.System.Object other)
		{
			if (other == null)
			{
				return false;
			}
			// Requires the exact class, so an instance of a subclass with the same value is
			// unequal.
			if (!((Object)other).getClass().equals(Underlying.class))
			{
				return false;
			}
			return mValue == ((Underlying)other).mValue;
		}

		protected int valueHashCode()
		{
			// Equal values give equal hashes, as valueEquals needs.
			return Underlying.class.hashCode() + mValue;
		}

		public static Assembly GetAssembly()
		{
			// Each call creates a new assembly object.
			return new BelneVo_WebForms_Base_8();
		}

		public com.belnevo.sfxnet.System.Enum cloneEnum()
		{
			return this.duplicate();
		}

		public CopyHandle cloneHandle()
		{
			return this.duplicate();
		}
	}
}
