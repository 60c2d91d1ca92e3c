/*
 * Maps the single style-sheet constant, AjaxCore, to the integer bit 0x10000 and back through a
 * nested Underlying value object that extends the sfxnet Enum base. Each constant builds its own
 * Underlying once, in its constructor. Underlying converts between raw ints, the Java constant and
 * EnumSets, and supplies value-based equality and hashing. Because isFlags reports true, combine
 * folds a set of constants into one int with OR, and toEnumSet splits it apart again with bit
 * tests.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public enum BuiltInStyleSheets
{
	/**
	 * AjaxCore's value 0x10000 is a single bit, so combine gives 0 for an empty set and 0x10000
	 * when AjaxCore is in it.
	 */
	AjaxCore(0x10000);

	private BuiltInStyleSheets(final int bitFlag)
	{
		mUnderlyingValue=new Underlying(bitFlag);
	}
	
	public final Underlying mUnderlyingValue;
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		/**
		 * Repeats AjaxCore's enum value by hand as a compile-time constant; nothing links the two,
		 * so changing one means changing the other.
		 */
		public static final int AjaxCore=0x10000;


		public Underlying()
		{
			this(0);
		}

		/**
		 * Copies the constant's value into this new object instead of keeping the constant's own
		 * Underlying, so later writes to this mValue leave AjaxCore unchanged.
		 */
		public Underlying(final BuiltInStyleSheets __that)
		{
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

		public static Underlying underlyingOf(final BuiltInStyleSheets __this){return __this.mUnderlyingValue;}

		public static Underlying combine(final EnumSet<BuiltInStyleSheets> set)
		{
			int value=0;
			for (final BuiltInStyleSheets v : set)
			{
				value|=v.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}

		/**
		 * Needs an exact match: 0x10000 returns AjaxCore, while 0, the default of the no-argument
		 * constructor, throws IllegalArgumentException.
		 */
		public static BuiltInStyleSheets toEnum(final Underlying value)
		{
			for (final BuiltInStyleSheets v : BuiltInStyleSheets.values())
			{
				if (v.mUnderlyingValue.mValue==value.mValue)
					return v;
			}
			throw new IllegalArgumentException();
		}

		public static EnumSet<BuiltInStyleSheets> toEnumSet(final Underlying value)
		{
			final BuiltInStyleSheets[] list=BuiltInStyleSheets.values();
			Arrays.sort(list);
			final EnumSet<BuiltInStyleSheets> set = EnumSet.noneOf(BuiltInStyleSheets.class);
			int remaining=value.mValue;
			for (final BuiltInStyleSheets v:list)
			{
				// Bits other than 0x10000 never match and stay in remaining, so 0x10001 yields
				// just {AjaxCore}, and 0 yields an empty set.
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
			if (!obj.getClass().equals(Underlying.class))
				return false;
			return mValue==((Underlying)obj).mValue;
		}

		@Override
		protected int valueHashCode()
		{
			// Equal mValue gives an equal hash, which matches what valueEquals compares.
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
