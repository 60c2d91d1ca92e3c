/*
 * Defines the command style bits as a Java enum paired with an int-backed Underlying wrapper for
 * the sfxnet enum runtime. Each constant keeps its bit value in one Underlying instance, and the
 * static int fields repeat the same values for bitwise code. toUnderlying ORs an EnumSet into one
 * value. toStyles maps a value back to the constant with exactly that value, and toStyleSet splits
 * a value into constants. GroupHead is the only constant built from two others, so a value can
 * match both it and its parts.
 */
package com.belnevo.server.internal;

import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum CommandStyles
{
	None(0),
	TwoState(0x1),
	Group(0x2),
	Head(0x4),
	/**
	 * GroupHead is 0x6, the OR of Group (0x2) and Head (0x4).
	 */
	GroupHead(Underlying.Group | Underlying.Head),
	PreferImage(0x10),
	OwnerDraw(0x20),
	ChildImage(0x40),
	VirtualList(0x80),
	SmartList(0x100),
	ShowTextOnly(512),
	NeedsDataBinding(0x2000),
	NoUndo(0x4000);

	/**
	 * Created once per constant and handed out as is by Underlying.of, so a change to its public
	 * mValue is seen by every holder of the constant.
	 */
	public final Underlying mUnderlyingValue;

	private CommandStyles(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public int mValue;

		public static final int None = 0;
		public static final int TwoState = 0x1;
		public static final int Group = 0x2;
		public static final int Head = 0x4;
		public static final int GroupHead = (Underlying.Group | Underlying.Head);
		public static final int PreferImage = 0x10;
		public static final int OwnerDraw = 0x20;
		public static final int ChildImage = 0x40;
		public static final int VirtualList = 0x80;
		public static final int SmartList = 0x100;
		public static final int ShowTextOnly = 512;
		public static final int NeedsDataBinding = 0x2000;
		public static final int NoUndo = 0x4000;

		// Basic constructors
		public Underlying()
		{
			this(0);
		}

		public Underlying(int value)
		{
			mValue = value;
		}

		/**
		 * Copies the constant's value into this new instance through assignFrom instead of sharing
		 * the constant's own Underlying.
		 */
		public Underlying(CommandStyles type)
		{
			assignFrom(type.mUnderlyingValue);
		}

		/**
		 * Hook for copy/clone
		 */
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object that)
		{
			// Base state is copied first, then mValue; the argument must be an Underlying or the
			// cast throws ClassCastException.
			super._shallowCopyFrom(that);
			this.mValue = ((Underlying)that).mValue;
			return this;
		}

		// Assignment
		public Underlying assignFrom(Underlying other)
		{ return (Underlying)_shallowCopyFrom(other); }

		// Copy method
		public Underlying copy()
		{ return (Underlying)_memberwiseClone(); }

		// Conversion from/into int
		public static Underlying ofValue(int value)
		{ return new Underlying(value); }

		public static int getValue(Underlying value)
		{ return value.mValue; }

		public static int toInt(com.belnevo.sfxnet.System.Enum e)
		{ return getValue((Underlying)e); }

		public static int toInt(com.belnevo.sfxnet.System.Object o)
		{ return getValue((Underlying)o); }

		// capabilities
		public boolean isCombinable()  { return true;  }

		//
		// Helpers
		//
		public static Underlying of(CommandStyles t)
		{
			// Returns the constant's shared instance, not a copy.
			return t.mUnderlyingValue;
		}

		public static Underlying toUnderlying(EnumSet<CommandStyles> set)
		{
			// An empty set gives 0, and {Group, Head} gives 0x6, the same value as GroupHead.
			int result = 0;
			Iterator<CommandStyles> iter = set.iterator();
			while (iter.hasNext())
			{
				CommandStyles val = iter.next();
				result |= val.mUnderlyingValue.mValue;
			}
			return new Underlying(result);
		}

		public static CommandStyles toStyles(Underlying val)
		{
			CommandStyles[] vals = CommandStyles.values();
			for (CommandStyles csIndex : vals)
			{
				// Needs an exact match: 0x6 returns GroupHead, but 0x3 matches no constant and
				// falls through to IllegalArgumentException.
				if (csIndex.mUnderlyingValue.mValue == val.mValue)
				{
					return csIndex;
				}
			}
			throw new IllegalArgumentException();
		}

		public static EnumSet<CommandStyles> toStyleSet(Underlying val)
		{
			CommandStyles[] vals = CommandStyles.values();
			// Sorting enum constants orders them by ordinal, which is declaration order, so single
			// bits such as Group and Head are tried before GroupHead.
			Arrays.sort(vals);

			EnumSet<CommandStyles> result = EnumSet.noneOf(CommandStyles.class);
			int newVal = val.mValue;
			for (CommandStyles csIndex : vals)
			{
				// A constant is taken when all its bits are still left, and its bits are then
				// removed so later constants reusing them are skipped. For 0x6, Group leaves 0x4,
				// Head leaves 0, and GroupHead is not added. None is added only when the whole
				// input is 0.
				if ((csIndex.mUnderlyingValue.mValue & newVal) == csIndex.mUnderlyingValue.mValue
					&& (csIndex.mUnderlyingValue.mValue != 0 || val.mValue == 0))
				{
					newVal -= csIndex.mUnderlyingValue.mValue;
					result.add(csIndex);
				}
			}
			return result;
		}

		// Equality and hashing
		protected int computeHashCode()
		{
			// Hash is the class hash plus the raw value, so equal values hash equally.
			return Underlying.class.hashCode() + mValue;
		}

		protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj)
		{
			if ( obj == null )
			{
				return false;
			}
			// Requires the exact Underlying class, so an instance of any subclass never compares
			// equal.
			if ( !obj.getClass().equals(Underlying.class) )
			{
				return false;
			}
			Underlying other = (Underlying)obj;
			return mValue == other.mValue;
		}

		// toEnumValue
		public Enum<?> toEnumValue()
		{
			return toStyles(this);
		}

		public EnumSet<?> toEnumSetValue()
		{
			return toStyleSet(this);
		}

		//
		// Boilerplate
		//

		public com.belnevo.sfxnet.System.Enum cloneAsEnum()
		{
			return this.copy();
		}

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
		}

		public CopyHandle cloneAsCopyHandle()
		{
			return this.copy();
		}

	}
	
};
