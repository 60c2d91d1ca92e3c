/*
 * Defines two binding kinds, Default = 0 and Style = 1, each paired with an Underlying wrapper
 * that holds its integer. Underlying converts between constants, raw ints and EnumSet flag sets,
 * and gives value-based equality and hashing.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.pr;

import java.util.Arrays;
import java.util.EnumSet;

public enum BindingSource
{
	Default(0),
	Style(1);

	public final Underlying mUnderlyingValue;

	private BindingSource(int pValue)
	{
		mUnderlyingValue = new Underlying(pValue);
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int Default = 0;
		public static final int Style = 1;
		public int mValue;
		public Underlying()
		{
			this(0);
		}
		public Underlying(int pValue)
		{
			mValue = pValue;
		}
		/**
		 * Copies the constant's integer through copyFrom, so the new wrapper is a separate object
		 * from the constant's own mUnderlyingValue.
		 */
		public Underlying(BindingSource pValue)
		{
			copyFrom(pValue.mUnderlyingValue);
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
		{
				super._shallowCopyFrom(other);
				Underlying src = (Underlying)other;
				mValue = src.mValue ;
				return this;
		}
			public Underlying copyFrom(Underlying other)
		{
			return (Underlying) _shallowCopyFrom(other);
		}
		public Underlying cloneValue()
		{
			return (Underlying) _memberwiseClone();
		}
		public static Underlying fromValue(int pInt)
		{
			return new Underlying(pInt);
		}
		public static int toInt(Underlying pMe)
		{
			return pMe.mValue;
		}
		public static int enumToInt(com.belnevo.sfxnet.System.Enum pEnum)
		{
			return Underlying.toInt((Underlying)pEnum);
		}
		public static int objectToInt(com.belnevo.sfxnet.System.Object pObj)
		{
			return Underlying.toInt((Underlying)pObj);
		}
		public boolean g()
		{
			return false;
		}
		public static Underlying underlyingOf(BindingSource pVal)
		{
			return pVal.mUnderlyingValue;
		}
		/**
		 * ORs the values of every member of the set. Example: {Default, Style} gives 0|1 = 1,
		 * while {Default} and an empty set both give 0, because Default contributes no bits.
		 */
		public static Underlying combine(EnumSet<BindingSource> pFlags)
		{
			int result = 0;
			for(BindingSource bt : pFlags)
			{
				result |= bt.mUnderlyingValue.mValue ;
			}
			return new Underlying(result);
		}
		/**
		 * Returns the first constant whose value equals pUnder's. Any other value, for example 2,
		 * throws IllegalArgumentException.
		 */
		public static BindingSource fromUnderlying(Underlying pUnder)
		{
			BindingSource[] vals = BindingSource.values();
			for(BindingSource v : vals)
			{
				if(v.mUnderlyingValue.mValue == pUnder.mValue)
				{
					return v;
				}
			}
			throw new IllegalArgumentException();
		}
		public static EnumSet<BindingSource> toFlagSet(Underlying pUnder)
		{
			BindingSource[] vals = BindingSource.values();
			// Enum sorting follows declaration order, so Default (0) is tested before Style (1).
			Arrays.sort(vals);
			EnumSet<BindingSource> result = EnumSet.noneOf(BindingSource.class);
			int value = pUnder.mValue ;
			for(BindingSource val : vals)
			{
				// Default's value is 0, so this test always passes for it and every result
				// contains Default. Example: 1 yields {Default, Style} and 0 yields {Default}.
				if((val.mUnderlyingValue.mValue & value) == val.mUnderlyingValue.mValue)
				{
					// Subtracting the matched bits means later constants are tested only against
					// the bits that remain.
					value -= val.mUnderlyingValue.mValue;
					result.add(val);
				}
			}
			return result;
		}

		public Enum<?> h()
		{
			return Underlying.fromUnderlying(this);
		}
		public EnumSet<?> i()
		{
			return Underlying.toFlagSet(this);
		}
		/**
		 * Two wrappers are equal only when pOther has exactly the class Underlying, not a
		 * subclass, and holds the same mValue. Null is never equal.
		 */
		protected boolean b(com.belnevo.sfxnet.System.Object pOther)
		{
				if(pOther == null)
					return false;
				if(!((Object) pOther).getClass().equals(Underlying.class))
					return false;
				return mValue == ((Underlying)pOther).mValue ;
		}

		 protected int j()
		{
				// Adds mValue to a fixed class hash, so wrappers that b treats as equal get the
				// same hash.
				return Underlying.class.hashCode() + mValue;
		}

			
			public static Assembly GetAssembly()
			{
				return new BelneVo_WebForms_Base_8();
			}

		public com.belnevo.sfxnet.System.Enum k()
		{
			return this.cloneValue();
		}

		public pr l()
		{
			return this.cloneValue();
		}

	}
}
