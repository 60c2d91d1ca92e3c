/*
 * Defines two end points, Right and Left, each carrying a mutable Underlying value that lets the
 * sfxnet enum layer treat them as integers 0 and 1. Underlying converts between the Java enum,
 * plain ints and EnumSet masks, and compares and hashes by its integer value.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.EnumBase;

import java.util.Arrays;
import java.util.EnumSet;

public enum EndPoint
{
	Right(  Underlying.Right),
	Left(   Underlying.Left);
	/**
	 * Shared per constant. fromEndPoint returns this very instance, while asSystemEnum and
	 * asEnumBase return clones.
	 */
	public final Underlying mUnderlyingValue;
	private EndPoint(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public final static int Right = 0;
		public final static int Left = 1;
		public int mValue;
		
		public Underlying() {this(0);}
		public Underlying(int value) {mValue = value;}
		/**
		 * Copies the constant's value into this new object rather than sharing it.
		 */
		public Underlying(EndPoint e) {assign(e.mUnderlyingValue);}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
		{
			super._shallowCopyFrom(other);
			mValue = ((Underlying)other).mValue;
			return this;
		}
		public Underlying assign(Underlying other)
		{
			return (Underlying)_shallowCopyFrom(other);
		}

		public Underlying copyValue()
		{
			return (Underlying)_memberwiseClone();
		}
		
		public static Underlying fromInt(int value)
		{
			return new Underlying(value);
		}
		
		public static int toInt(Underlying other)
		{
			return other.mValue;
		}
		
		public static int toIntFromEnum(com.belnevo.sfxnet.System.Enum other)
		{
			return toInt((Underlying)other);
		}
		
		public static int toIntFromObject(com.belnevo.sfxnet.System.Object other)
		{
			return toInt((Underlying)other);
		}
		
		public boolean isFlagged()
		{
			return false;
		}
		
		public static Underlying fromEndPoint(EndPoint value)
		{
			return value.mUnderlyingValue;
		}
		
		public static Underlying fromEnumSet(EnumSet<EndPoint> mask)
		{
			// Values are ORed: {Left} gives 1, and Right adds nothing because its value is 0, so
			// {Right, Left} also gives 1.
			int v = 0;
			for(EndPoint i : mask)
			{
				v |= i.mUnderlyingValue.mValue;
			}
			return new Underlying(v);
		}
		
		public static EndPoint toEndPoint(Underlying value)
		{
			for(EndPoint i : EndPoint.values())
			{
				// Matches by value in a linear scan. Any value other than 0 or 1 throws
				// IllegalArgumentException.
				if(i.mUnderlyingValue.mValue == value.mValue) return i;
			}
			throw new IllegalArgumentException();
		}
		
		public static EnumSet<EndPoint> toEnumSet(Underlying mask)
		{
			EndPoint[] values = EndPoint.values();
			// Sorts by ordinal, giving Right then Left.
			Arrays.sort(values);
			EnumSet<EndPoint> v = EnumSet.noneOf(EndPoint.class);
			int temp = mask.mValue;
			for(EndPoint i : values)
			{
				// A zero value always passes, so Right is in every result: mask 1 gives {Right,
				// Left} and mask 0 gives {Right}.
				if((i.mUnderlyingValue.mValue & temp) == i.mUnderlyingValue.mValue)
				{
					// Subtracting the matched bits stops a bit from matching twice.
					temp -= i.mUnderlyingValue.mValue;
					v.add(i);
				}
			}
			return v;
		}
		
		public Enum<?> toJavaEnum()
		{
			return toEndPoint(this);
		}
		
		public EnumSet<?> toFlagSet()
		{
			return toEnumSet(this);
		}
		
		protected boolean valueEquals(com.belnevo.sfxnet.System.Object other)
		{
			if(other == null)
			{
				return false;
			}
			// Needs an exact class match, so a subclass never compares equal.
			if(!other.getClass().equals(Underlying.class))
			{
				return false;
			}
			return mValue == ((Underlying)other).mValue;
		}
		
		protected int computeHash()
		{
			return Underlying.class.hashCode() + mValue;
		}
		
		public static Assembly GetAssembly()
		{
			return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
		}

		public com.belnevo.sfxnet.System.Enum asSystemEnum()
		{
			// Returns a copy, so callers cannot change a constant's shared value.
			return (com.belnevo.sfxnet.System.Enum)copyValue();
		}
		
		public EnumBase asEnumBase()
		{
			return (EnumBase)copyValue();
		}
	}
}
