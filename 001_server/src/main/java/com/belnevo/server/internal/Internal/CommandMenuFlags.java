/*
 * Maps two menu flags, 0x1 and 0x2, to an int bit mask through a nested Underlying value object
 * that extends the sfxnet Enum base. Each constant creates its Underlying once, in its
 * constructor. Underlying converts between masks, single constants and EnumSets, and provides
 * value-based equality and hashing. combine folds a set into a mask by OR and toEnumSet splits a
 * mask back by bit tests, so all four possible sets of these constants survive the round trip.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public enum CommandMenuFlags
{
	ExternalHandler (0x1),
	TopMenu			(0x2);

	private CommandMenuFlags(final int bitFlag)
	{
		mUnderlyingValue=new Underlying(bitFlag);
	}
	
	public final Underlying mUnderlyingValue;
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		/**
		 * Mirrors the enum values by hand as compile-time ints; keep each one equal to the value
		 * passed to its enum constant.
		 */
		public static final int ExternalHandler=0x1;
		public static final int TopMenu=0x2;

		public Underlying()
		{
			this(0);
		}

		public Underlying(final CommandMenuFlags __that)
		{
			// Copies the constant's value instead of holding on to its shared Underlying, so the
			// new object can change without affecting the constant.
			copyFrom(__that.mUnderlyingValue);		
		}

		public Underlying(final int bitFlag)
		{
			mValue=bitFlag;
		}

		public int mValue;
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(final com.belnevo.sfxnet.System.Object __that)
		{
			super._shallowCopyFrom(__that);
			mValue=((Underlying)__that).mValue;
			return this;
		}
		
		public Underlying copyFrom(final Underlying value)
		{
			return (Underlying)this._shallowCopyFrom(value);
		}
		
		public Underlying copy()
		{
			return (Underlying)_memberwiseClone();
		}
		
		public static Underlying fromValue(int value)
		{
			return new Underlying(value);
		}

		public static int toInt(final Underlying value)
		{
			return value.mValue;
		}

		public static int toInt(final com.belnevo.sfxnet.System.Enum value)
		{
			return toInt((Underlying)value);
		}

		public static int toInt(final com.belnevo.sfxnet.System.Object value)
		{
			return toInt((Underlying)value);
		}

		public boolean isFlags() {return true;}

		public static Underlying underlyingOf(final CommandMenuFlags __this){return __this.mUnderlyingValue;}

		public static Underlying combine(final EnumSet<CommandMenuFlags> set)
		{
			int value=0;
			for (final CommandMenuFlags v : set)
			{
				// Example: {ExternalHandler, TopMenu} gives 0x1|0x2 = 0x3.
				value|=v.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}

		/**
		 * Matches whole values only, so the mask 0x3 or the default 0 throws
		 * IllegalArgumentException; masks with zero or several bits need toEnumSet.
		 */
		public static CommandMenuFlags toEnum(final Underlying value)
		{
			for (final CommandMenuFlags v : CommandMenuFlags.values())
			{
				if (v.mUnderlyingValue.mValue==value.mValue)
					return v;
			}
			throw new IllegalArgumentException();
		}

		public static EnumSet<CommandMenuFlags> toEnumSet(final Underlying value)
		{
			final CommandMenuFlags[] list=CommandMenuFlags.values();
			Arrays.sort(list);
			final EnumSet<CommandMenuFlags> set = EnumSet.noneOf(CommandMenuFlags.class);
			int remaining=value.mValue;
			for (final CommandMenuFlags v:list)
			{
				// A constant is taken only if all its bits are still in remaining; bits no
				// constant owns are dropped, so 0x5 yields {ExternalHandler}, and 0 yields an
				// empty set.
				if ((v.mUnderlyingValue.mValue&remaining)==v.mUnderlyingValue.mValue)
				{
					// Subtracting equals clearing these bits here, because the test above has
					// confirmed they are all set in remaining.
					remaining-=v.mUnderlyingValue.mValue;
					set.add(v);
				}
			}
			return set;
		}
		
		public Enum<?> asEnum()
		{
			return toEnum(this);
		}

		public EnumSet<?> asEnumSet()
		{
			return toEnumSet(this);
		}
		
		@Override
		protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj)
		{
			if (obj==null)
				return false;
			if (!obj.getClass().equals(Underlying.class))
				return false;
			// Compares values only, so two separately built Underlying objects holding 0x2 are
			// equal.
			return mValue==((Underlying)obj).mValue;
		}

		@Override
		protected int valueHashCode()
		{
			return (Underlying.class.hashCode()+mValue);
		}
		
		public static Assembly GetAssembly(){return new BelneVo_WebForms_Base_8();}	
		
		public com.belnevo.sfxnet.System.Enum copyAsEnum()
 		{
 			return copy();
 		}

 		public CopyHandle copyAsBase()
 		{
 			return copy();
 		}
	}	
}
