/*
 * Maps two check-image choices to integer codes and back, for the runtime's enum base type. Each
 * constant owns an Underlying built from its code in the private constructor. Underlying keeps
 * that code in the public mValue and converts between ints, single constants and EnumSets. Copies
 * go through _shallowCopyFrom, which both assignFrom and the constant-taking constructor rely on.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyableValue;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum CheckImage {

	Check(0),
	Arrow(1)
	;
	
	/**
	 * Integer representation of the enum used by the runtime.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Check = 0;
		public static final int Arrow = 1;
		
		public int mValue = 0;
		
		public Underlying()
		{
			this(0);
		}
		
		public Underlying(int value)
		{
			mValue = value;
		}
		
		public Underlying(CheckImage apiType)
		{
			// Copies the constant's code into this new object instead of sharing the constant's
			// instance, so later changes to this mValue leave the constant untouched.
			assignFrom(apiType.mUnderlyingValue);
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object other)
		{
			super._shallowCopyFrom(other);
			Underlying o = (Underlying) other;
			mValue = o.mValue;
			return this;
		}
		
		public Underlying assignFrom(Underlying value)
		{
			return (Underlying) _shallowCopyFrom(value);
		}
		
		public Underlying duplicate()
		{
			return (Underlying) _memberwiseClone();
		}
		
		public static Underlying fromInt(int value)
		{
			return new Underlying(value);
		}
		
		public static int toInt(Underlying value)
		{
			return value.mValue;
		}

		public static int enumToInt( com.belnevo.sfxnet.System.Enum value)
		{
			return toInt((Underlying)value);
		}
		
		public static int objectToInt(com.belnevo.sfxnet.System.Object value)
		{
			return toInt((Underlying) value);
		}

		public boolean isFlagEnum()
		{
			return false;
		} 
		
		public static Underlying fromImage(CheckImage apiType)
		{
			// Unlike the constructor that takes a CheckImage, this returns the constant's own
			// instance, not a copy.
			return apiType.mUnderlyingValue;
		}
		
		public static Underlying fromSet(EnumSet<CheckImage> apiType)
		{
			int value = 0;
			Iterator<CheckImage> iter = apiType.iterator();
			
			while(iter.hasNext())
			{
				CheckImage elem= iter.next();
				// Codes are ORed, so Check (0) adds nothing: {Check, Arrow} gives 1, and an empty
				// set gives 0, the same as {Check}.
				value |= elem.mUnderlyingValue.mValue;
			}
			
			return new Underlying(value);
		}
		
		public static CheckImage toImage(Underlying value)
		{
			// Linear search by code; a code with no constant, such as 2, falls through to the
			// exception below.
			for(CheckImage s : CheckImage.values())
			{
				if(s.mUnderlyingValue.mValue == value.mValue)
					return s;
			}
			
			throw new java.lang.IllegalArgumentException();
		}

		public static EnumSet<CheckImage> toSet( Underlying value)
		{
			CheckImage[] values = CheckImage.values();
			
			// Sorting enum constants puts them in declaration order, so Check is tested before
			// Arrow; for example, 1 skips Check and adds Arrow, while 0 adds only Check.
			Arrays.sort(values);
			EnumSet<CheckImage> set = EnumSet.noneOf(CheckImage.class);
			
			int toMatch = value.mValue;
			
			for(CheckImage s : values)
			{
				// Check is 0, and (x & 0) == 0 always holds, so Check is added only when the
				// value itself is 0.
				if((s.mUnderlyingValue.mValue & toMatch) == s.mUnderlyingValue.mValue
						&& (s.mUnderlyingValue.mValue != 0 || value.mValue == 0))
				{
					toMatch -= s.mUnderlyingValue.mValue;
					set.add(s);
				}
			}
			
			return set;
		}

		@Override
		public Enum<?> toEnum()
		{
			return toImage(this);
		}

		@Override
		public EnumSet<?> toEnumSet()
		{
			return toSet(this);
		}
		
		 protected boolean valueEquals( com.belnevo.sfxnet.System.Object o) {
		        if (o == null) {
		            return false;
		        }
		        // Requires the exact Underlying class, so a subclass instance with the same code
		        // is not equal.
		        if (!o.getClass().equals(Underlying.class)) {
		            return false;
		        }
		        return mValue == ((Underlying) o).mValue;
		    }

		protected int valueHashCode()
		{
			// Depends only on mValue, matching valueEquals: equal codes give equal hashes.
			return Underlying.class.hashCode() + mValue;
		}
		
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Base_8();
		}

		@Override
		public com.belnevo.sfxnet.System.Enum copyAsEnum()
		{
			return this.duplicate();
		}

		@Override
		public CopyableValue copyAsRecord()
		{
			return this.duplicate();
		}
	}
	
	public final Underlying mUnderlyingValue;
	
	private CheckImage(int underlyingValue)
	{
		mUnderlyingValue = new Underlying(underlyingValue);
	}
}
