/*
 * Maps sixteen paint options, each one bit from 0x1 to 0x8000, to an int mask through a nested
 * Underlying value object that extends the sfxnet Enum base. Each constant builds its Underlying
 * once, in its constructor. Underlying converts between masks, single constants and EnumSets, and
 * gives value-based equality and hashing. Because isFlags is true, combine ORs a set into a mask
 * and toEnumSet splits it back, and since each constant owns a distinct single bit, any set
 * survives that round trip unchanged.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public enum CommandPaintFlags
{
	Horz			(0x1),
	List			(0x2),
	NoImage			(0x4),
	NoSelector		(0x8),
	NoListSel		(0x10),
	MenuBar			(0x20),
	NoCheck			(0x40),
	MenuFixes		(0x80),
	Text			(0x100),
	ComboEdit		(0x200),
	ForceOwnerDraw	(0x400),
	Toolbar			(0x800),
	IndentText		(0x1000),
	Combo			(0x2000),
	ForceDisabled	(0x4000),
	/**
	 * The sixteen values fill the low 16 bits, so combining every constant gives 0xFFFF.
	 */
	Title			(0x8000);

	private CommandPaintFlags(final int bitFlag)
	{
		mUnderlyingValue=new Underlying(bitFlag);
	}
	
	public final Underlying mUnderlyingValue;
	
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		/**
		 * Hand-written copies of the enum values for use as compile-time constants; nothing checks
		 * that they still match the constants above.
		 */
		public static final int Horz=0x1;
		public static final int List=0x2;
		public static final int NoImage=0x4;
		public static final int NoSelector=0x8;
		public static final int NoListSel=0x10;
		public static final int MenuBar=0x20;
		public static final int NoCheck=0x40;
		public static final int MenuFixes=0x80;
		public static final int Text=0x100;
		public static final int ComboEdit=0x200;
		public static final int ForceOwnerDraw=0x400;
		public static final int Toolbar=0x800;
		public static final int IndentText=0x1000;
		public static final int Combo=0x2000;
		public static final int ForceDisabled=0x4000;
		public static final int Title=0x8000;

		public Underlying()
		{
			this(0);
		}

		/**
		 * Copies the constant's value rather than aliasing its shared Underlying, so writes to
		 * this object's mValue leave the constant as it was.
		 */
		public Underlying(final CommandPaintFlags __that)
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

		public static Underlying underlyingOf(final CommandPaintFlags __this){return __this.mUnderlyingValue;}

		public static Underlying combine(final EnumSet<CommandPaintFlags> set)
		{
			int value=0;
			for (final CommandPaintFlags v : set)
			{
				// Example: {Horz, Text, Toolbar} gives 0x1|0x100|0x800 = 0x901, and an empty set
				// gives 0.
				value|=v.mUnderlyingValue.mValue;
			}
			return new Underlying(value);
		}

		/**
		 * Only single-bit values from this list map to a constant; a combined mask such as 0x901,
		 * or 0, throws IllegalArgumentException.
		 */
		public static CommandPaintFlags toEnum(final Underlying value)
		{
			for (final CommandPaintFlags v : CommandPaintFlags.values())
			{
				if (v.mUnderlyingValue.mValue==value.mValue)
					return v;
			}
			throw new IllegalArgumentException();
		}

		public static EnumSet<CommandPaintFlags> toEnumSet(final Underlying value)
		{
			final CommandPaintFlags[] list=CommandPaintFlags.values();
			// The sort uses the enums' natural order, which is declaration order, so bits are
			// tested from 0x1 upward.
			Arrays.sort(list);
			final EnumSet<CommandPaintFlags> set = EnumSet.noneOf(CommandPaintFlags.class);
			int remaining=value.mValue;
			for (final CommandPaintFlags v:list)
			{
				// Trace for 0x901: Horz, Text and Toolbar pass and are subtracted, leaving 0; bits
				// above 0xFFFF, such as 0x10000, match no constant and are ignored.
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
			// Equality looks only at mValue after the exact class check, so equal masks compare
			// equal however they were built.
			return mValue==((Underlying)obj).mValue;
		}

		@Override
		protected int valueHashCode()
		{
			return (Underlying.class.hashCode()+mValue);
		}
		
		/**
		 * Builds a new BelneVo_WebForms_Base_8 on each call rather than reusing one.
		 */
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
