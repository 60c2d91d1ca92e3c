/*
 * Maps each smoothing option to an int bit pattern held in a mutable Underlying wrapper, and
 * converts between that wrapper, single constants and EnumSets. Underlying repeats the values as
 * static ints. combineFlags ORs a set into one value, toFlags finds a constant by exact value, and
 * toFlagSet splits a value back into constants. Equality and hashing go by the int value and the
 * exact wrapper class.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public enum SmoothFlags
{
	None(0x0), 
	Fill(0x1), 
	Border(0x2), 
	SmoothDefault(0x4), 
	/**
	 * DrawMask covers the low four bits, holding Fill, Border and SmoothDefault, and TextMask
	 * covers the next four, holding the text options.
	 */
	DrawMask(0xF), 
	Text(0x10), 
	TextSystem(0x20), 
	TextAntiAlias(0x40), 
	TextMask(0xF0), 
	/**
	 * Default is Fill plus Border plus TextSystem: 0x1 + 0x2 + 0x20 = 0x23.
	 */
	Default(0x23),
	;

	public final Underlying mUnderlyingValue;

	private SmoothFlags(int value)
	{
		// Each constant owns its own wrapper, which the Underlying(SmoothFlags) constructor copies
		// from.
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {
		public static final int None = 0x0;
		public static final int Fill = 0x1;
		public static final int Border = 0x2;
		public static final int SmoothDefault = 0x4;
		public static final int DrawMask = 0xF;
		public static final int Text = 0x10;
		public static final int TextSystem = 0x20;
		public static final int TextAntiAlias = 0x40;
		public static final int TextMask = 0xF0;
		public static final int Default = 0x23;

		public int mValue;

		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			this.mValue = value;
		}

		public Underlying(SmoothFlags enum_)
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
			return true;
		}

		public static Underlying underlyingOf(SmoothFlags enum_)
		{
			return enum_.mUnderlyingValue;
		}

		public static Underlying combineFlags(EnumSet<SmoothFlags> flags)
		{
			// An empty set gives 0, and {Fill, Border} gives 0x1 | 0x2 = 0x3.
			int ret = 0;
			for (SmoothFlags value : flags)
			{
				ret |= value.mUnderlyingValue.mValue;
			}
			return new Underlying(ret);
		}

		public static SmoothFlags toFlags(Underlying underlyingValue)
		{
			// Needs an exact match: 0x23 returns Default, but 0x3 (Fill plus Border) equals no
			// constant and throws.
			for (SmoothFlags camelCvtTest3Enum : SmoothFlags.values())
			{
				if (camelCvtTest3Enum.mUnderlyingValue.mValue == underlyingValue.mValue)
				{
					return camelCvtTest3Enum;
				}
			}
			throw new IllegalArgumentException();
		}

		// Splits the value into the constants whose bits are all contained in it.
		public static EnumSet<SmoothFlags> toFlagSet(Underlying underlyingValue)
		{
			SmoothFlags[] values = SmoothFlags.values();
			Arrays.sort(values);
			int rest = underlyingValue.mValue;
			EnumSet<SmoothFlags> ret = EnumSet.noneOf(SmoothFlags.class);
			// Declaration order decides which constants claim the bits: for 0x23 the loop takes
			// None (zero always matches), then Fill and Border, then TextSystem, leaving 0, so
			// Default itself is not in the result.
			for (SmoothFlags value : values)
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
