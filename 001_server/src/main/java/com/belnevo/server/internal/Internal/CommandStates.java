/*
 * Maps eight command states, each one bit from 0x1 to 0x80, to an int mask through a nested
 * Underlying value object that extends the sfxnet Enum base. Each constant builds its Underlying
 * once, in its constructor. Underlying converts between masks, single constants and EnumSets, and
 * provides value-based equality and hashing. combine ORs a set into a mask and toEnumSet recovers
 * it by bit tests; because every state owns a distinct bit, any set round-trips unchanged.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public enum CommandStates
{
	Checked			(0x1),
	Disabled		(0x2),
	MenuTitle		(0x4),
	Dirty			(0x8),
	SelectorList	(0x10),
	DirtyList		(0x20),
	Hidden			(0x40),
	/**
	 * The eight bits fill the low byte, so all states together give 0xFF.
	 */
	DirtyState		(0x80);

	private CommandStates(final int bitFlag)
	{
		mUnderlyingValue=new Underlying(bitFlag);
	}
	
	public final Underlying mUnderlyingValue;
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		/**
		 * Hand-kept copies of the enum values for compile-time use; update them together with the
		 * constants above.
		 */
		public static final int Checked=0x1;
		public static final int Disabled=0x2;
		public static final int MenuTitle=0x4;
		public static final int Dirty=0x8;
		public static final int SelectorList=0x10;
		public static final int DirtyList=0x20;
		public static final int Hidden=0x40;
		public static final int DirtyState=0x80;

		public Underlying()
		{
			// The default 0 matches no state: toEnum throws on it and toEnumSet returns an empty
			// set.
			this(0);
		}

		public Underlying(final CommandStates __that)
		{
			// Copies the value out of the constant's shared Underlying, so changing this object's
			// mValue cannot alter the constant.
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

		public static Underlying underlyingOf(final CommandStates __this){return __this.mUnderlyingValue;}

		public static Underlying combine(final EnumSet<CommandStates> set)
		{
			int value=0;
			for (final CommandStates v : set)
			{
				// Example: {Checked, Dirty} gives 0x1|0x8 = 0x9.
				value|=v.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}

		/**
		 * Finds only exact single values, so the mask 0x9 throws IllegalArgumentException.
		 */
		public static CommandStates toEnum(final Underlying value)
		{
			for (final CommandStates v : CommandStates.values())
			{
				if (v.mUnderlyingValue.mValue==value.mValue)
					return v;
			}
			throw new IllegalArgumentException();
		}

		public static EnumSet<CommandStates> toEnumSet(final Underlying value)
		{
			final CommandStates[] list=CommandStates.values();
			Arrays.sort(list);
			final EnumSet<CommandStates> set = EnumSet.noneOf(CommandStates.class);
			int remaining=value.mValue;
			for (final CommandStates v:list)
			{
				// Trace for 0x29: Checked (0x1), Dirty (0x8) and DirtyList (0x20) pass and are
				// subtracted, giving {Checked, Dirty, DirtyList}; bits above 0x80, such as 0x100,
				// match nothing and are ignored.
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
			// Adds mValue to the class hash, so equal values, which valueEquals treats as equal,
			// also hash equally.
			return (Underlying.class.hashCode()+mValue);
		}
		
		public static Assembly GetAssembly(){return new BelneVo_WebForms_Base_8();}	
		
		public com.belnevo.sfxnet.System.Enum copyAsEnum()
 		{
 			return copy();
 		}

 		public CopyHandle copyAsBase()
 		{
 			// Hands back copy() as a CopyHandle, which works because Underlying is one through its
 			// base class.
 			return copy();
 		}
	}	
}
