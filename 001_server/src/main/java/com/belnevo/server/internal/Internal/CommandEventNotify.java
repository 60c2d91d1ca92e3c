/*
 * Maps three event notifications to the plain values 0, 1 and 2 through a nested Underlying value
 * object that extends the sfxnet Enum base. Each constant builds its Underlying once, in its
 * constructor. Underlying converts between raw ints, constants and EnumSets, and gives value-based
 * equality and hashing. isFlags reports false here, while combine and toEnumSet still apply the
 * same bitwise steps as the flag enums beside it.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public enum CommandEventNotify
{
	Click		(0),
	GetSelectorLayout	(1),
	GetItemsCount		(2);

	private CommandEventNotify(final int value)
	{
		mUnderlyingValue=new Underlying(value);
	}
	
	public final Underlying mUnderlyingValue;
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Click=0;
		public static final int GetSelectorLayout=1;
		public static final int GetItemsCount=2;

		public Underlying()
		{
			// The default of 0 equals Click, so toEnum turns a no-argument Underlying into Click.
			this(0);
		}

		public Underlying(final CommandEventNotify __that)
		{
			// Takes a copy of the constant's value rather than its shared Underlying, so writing
			// this mValue later does not alter the constant.
			copyFrom(__that.mUnderlyingValue);		
		}

		public Underlying(final int value)
		{
			mValue=value;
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

		/**
		 * Casts to Underlying, so another enum's Underlying throws ClassCastException rather than
		 * having its value read.
		 */
		public static int toInt(final com.belnevo.sfxnet.System.Object value)
		{
			return toInt((Underlying)value);
		}

		public boolean isFlags() {return false;}

		public static Underlying underlyingOf(final CommandEventNotify __this){return __this.mUnderlyingValue;}

		public static Underlying combine(final EnumSet<CommandEventNotify> set)
		{
			int value=0;
			for (final CommandEventNotify v : set)
			{
				// OR-ing these non-bit values merges them: {GetSelectorLayout, GetItemsCount}
				// gives 1|2 = 3, and {Click} gives 0, the same as an empty set.
				value|=v.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}

		/**
		 * Only the exact values 0, 1 and 2 map back to a constant; any other int, such as 3,
		 * throws IllegalArgumentException.
		 */
		public static CommandEventNotify toEnum(final Underlying value)
		{
			for (final CommandEventNotify v : CommandEventNotify.values())
			{
				if (v.mUnderlyingValue.mValue==value.mValue)
					return v;
			}
			throw new IllegalArgumentException();
		}

		public static EnumSet<CommandEventNotify> toEnumSet(final Underlying value)
		{
			final CommandEventNotify[] list=CommandEventNotify.values();
			Arrays.sort(list);
			final EnumSet<CommandEventNotify> set = EnumSet.noneOf(CommandEventNotify.class);
			int remaining=value.mValue;
			for (final CommandEventNotify v:list)
			{
				// A zero value always passes this test, so Click joins every result; with value 2,
				// Click is added, GetSelectorLayout fails (1&2 is 0) and GetItemsCount matches,
				// giving {Click, GetItemsCount}.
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
			// Requires exactly the Underlying class, so a subclass, or another enum's Underlying
			// with the same mValue, compares unequal.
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
 		 * Returns the same copy as copy(), typed as CopyHandle, which compiles only because
 		 * Underlying is a CopyHandle through its base class.
 		 */
 		public CopyHandle copyAsBase()
 		{
 			return copy();
 		}
	}	
}
