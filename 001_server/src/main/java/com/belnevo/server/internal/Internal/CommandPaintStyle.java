/*
 * Maps three paint styles, None at 0 and Faded and Alpha at bits 0x1 and 0x2, to an int through a
 * nested Underlying value object that extends the sfxnet Enum base. Each constant builds its
 * Underlying once, in its constructor. Underlying converts between ints, single constants and
 * EnumSets, and provides value-based equality and hashing. isFlags is true, so combine ORs sets
 * together and toEnumSet splits them by bit tests.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public enum CommandPaintStyle
{
	/**
	 * None's value 0 adds nothing when combined, so {None, Faded} and {Faded} both give 0x1.
	 */
	None	(0),
	Faded	(0x1),
	Alpha	(0x2);

	private CommandPaintStyle(final int bitFlag)
	{
		mUnderlyingValue=new Underlying(bitFlag);
	}
	
	public final Underlying mUnderlyingValue;
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int None=0x0;
		public static final int Faded=0x1;
		public static final int Alpha=0x2;

		public Underlying()
		{
			// The default 0 equals None, so toEnum on a new Underlying() returns None.
			this(0);
		}

		public Underlying(final CommandPaintStyle __that)
		{
			// Takes a copy of the constant's value, not its shared Underlying, so later changes
			// here leave the constant intact.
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

		public static Underlying underlyingOf(final CommandPaintStyle __this){return __this.mUnderlyingValue;}

		public static Underlying combine(final EnumSet<CommandPaintStyle> set)
		{
			int value=0;
			for (final CommandPaintStyle v : set)
			{
				value|=v.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}

		public static CommandPaintStyle toEnum(final Underlying value)
		{
			// Values 0, 1 and 2 each map to a constant; the mixed value 0x3 throws
			// IllegalArgumentException.
			for (final CommandPaintStyle v : CommandPaintStyle.values())
			{
				if (v.mUnderlyingValue.mValue==value.mValue)
					return v;
			}
			throw new IllegalArgumentException();
		}

		public static EnumSet<CommandPaintStyle> toEnumSet(final Underlying value)
		{
			final CommandPaintStyle[] list=CommandPaintStyle.values();
			Arrays.sort(list);
			final EnumSet<CommandPaintStyle> set = EnumSet.noneOf(CommandPaintStyle.class);
			int remaining=value.mValue;
			for (final CommandPaintStyle v:list)
			{
				// Because None's value is 0, 0&remaining equals 0 for any input, so None is added
				// to every result: 0 gives {None} and 0x3 gives {None, Faded, Alpha}.
				if ((v.mUnderlyingValue.mValue&remaining)==v.mUnderlyingValue.mValue)
				{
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
			// Rejects anything that is not exactly this Underlying class, even with a matching
			// mValue.
			if (!obj.getClass().equals(Underlying.class))
				return false;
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

 		/**
 		 * Returns copy() typed as CopyHandle, which compiles only because Underlying is a
 		 * CopyHandle through its base class.
 		 */
 		public CopyHandle copyAsBase()
 		{
 			return copy();
 		}
	}	
}
