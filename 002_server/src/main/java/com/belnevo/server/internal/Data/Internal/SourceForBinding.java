/*
 * Enumerates the five data sources a binding definition can target, and gives each constant its
 * own Underlying wrapper holding an integer code from 0 to 4. Underlying is the integer-backed
 * form used by the sfxnet enum layer. fromBinding and the Underlying(SourceForBinding) constructor
 * convert a constant to a wrapper. toBinding converts back by exact code match, and toBindingSet
 * converts back by bitwise decomposition. combine and toBindingSet treat the codes as bit masks,
 * while isFlagged reports false.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.EnumBase;

import java.util.Arrays;
import java.util.EnumSet;

/**
Defines which data source a binding definition should be applied to.
*/
public enum SourceForBinding
{
	/**
	Specifies a binding definition should be created for both current value and the detail value.
	*/
	All(0),
	
	/**
	Specifies a binding definition should be created for just the current value.
	*/
	Current(1),
	
	/**
	Specifies a binding definition should be created for just the detail value.
	*/
	CurrentDetail(2),
	
	/**
	Specifies a binding definition should be created for the tooltip on the current value.
	*/
	ToolTipCurrent(3),
	
	/**
	Specifies a binding definition should be created for the tooltip on the detail value.
	*/
	ToolTipCurrentDetail(4);
	
	/**
	 * Integer-backed counterpart of a constant, with the code in the public mValue field. Equality
	 * and hashing look only at that code and at the exact runtime class.
	 */
	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		public static final int All = 0;
		public static final int Current = 1;
		public static final int CurrentDetail = 2;
		public static final int ToolTipCurrent = 3;
		public static final int ToolTipCurrentDetail = 4;
	
		public Underlying()
		{
			this(0);
		}
	
		public Underlying(int value)
		{
			mValue = value;
		}
	
		/**
		 * Copies the constant's code into a new wrapper instead of aliasing the constant's own
		 * instance, so later writes to this object's mValue leave the constant untouched.
		 */
		public Underlying(SourceForBinding value)
		{
			copyFrom(value.mUnderlyingValue);
		}
	
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super._shallowCopyFrom(obj);
			// The cast means any object that is not an Underlying throws ClassCastException before
			// the code is copied.
			mValue = ((Underlying)obj).mValue;
			return this;
		}
	
		public Underlying copyFrom(Underlying obj)
		{
			return (Underlying)_shallowCopyFrom(obj);
		}
	
		public Underlying shallowClone()
		{
			return (Underlying)_memberwiseClone();
		}
	
		public static Underlying fromInt(int value)
		{
			return new Underlying(value);
		}
	
		public static int getValue(Underlying enumeration)
		{
			return enumeration.mValue;
		}
	
		public static int getEnumValue(com.belnevo.sfxnet.System.Enum enumeration)
		{
			return getValue((Underlying)enumeration);
		}
	
		public static int getObjectValue(com.belnevo.sfxnet.System.Object object)
		{
			return getValue((Underlying)object);
		}
	
		public boolean isFlagged()
		{
			return false;
		}
	
		/**
		 * Returns the constant's own wrapper, not a copy. A write to its public mValue changes the
		 * code that constant reports to toBinding, combine and toBindingSet from then on.
		 */
		public static Underlying fromBinding(SourceForBinding value)
		{
			return value.mUnderlyingValue;
		}
	
		/**
		 * ORs the codes of the set, so an empty set gives 0. For example, {Current, CurrentDetail}
		 * gives 1 | 2 = 3.
		 */
		public static Underlying combine(EnumSet<SourceForBinding> values)
		{
			int value = 0;
			for(SourceForBinding tempValue : values)
			{
				value |= tempValue.mUnderlyingValue.mValue;
			}
	
			return new Underlying(value);
		}
	
		/**
		 * Linear scan of the declared constants for the first one with the same code. Because the
		 * five codes are distinct, at most one matches. A code outside 0 to 4, such as 5, throws
		 * IllegalArgumentException.
		 */
		public static SourceForBinding toBinding(Underlying underlyingValue)
		{
			SourceForBinding[] values = SourceForBinding.values();
	
			for(int i = 0; i < values.length; i++)
			{
				if(values[i].mUnderlyingValue.mValue == underlyingValue.mValue)
				{
					return values[i];
				}
			}
	
			throw new IllegalArgumentException();
		}
	
		/**
		 * Example with 3: All (0) is added and 3 remains; Current (1) matches, is added and 2
		 * remains; CurrentDetail (2) matches and 0 remains; ToolTipCurrent (3) and
		 * ToolTipCurrentDetail (4) then fail. The result is {All, Current, CurrentDetail}.
		 */
		public static EnumSet<SourceForBinding> toBindingSet(Underlying underlyingValue)
		{
			EnumSet<SourceForBinding> values = EnumSet.noneOf(SourceForBinding.class);
			int valueToCheck = underlyingValue.mValue;
			SourceForBinding[] allValues = SourceForBinding.values();
			// Sorting by ordinal gives the codes in order 0, 1, 2, 3, 4, so smaller codes are
			// tested and subtracted first.
			Arrays.sort(allValues);
	
			for(SourceForBinding tempValue : allValues)
			{
				// All has code 0, so this test always holds for it, and All is in every returned
				// set.
				if((tempValue.mUnderlyingValue.mValue & valueToCheck) == tempValue.mUnderlyingValue.mValue)
				{
					valueToCheck -= tempValue.mUnderlyingValue.mValue;
					values.add(tempValue);
				}
			}
	
			return values;
		}
	
		public Enum<?> toEnum()
		{
			return toBinding(this);
		}
	
		public EnumSet<?> toEnumSet()
		{
			return (EnumSet<?>)toBindingSet(this);
		}
	
		/**
		 * Compares exact classes, so a subclass instance with the same code is not equal.
		 */
		protected boolean isEqualTo(com.belnevo.sfxnet.System.Object obj)
		{
			if(obj == null)
			{
				return false;
			}
	
			if(!(obj.getClass().equals(Underlying.class)))
			{
				return false;
			}
	
			return (mValue == ((Underlying)obj).mValue) ? true : false;
		}
	
		/**
		 * Equal codes give equal hashes, which keeps this consistent with isEqualTo.
		 */
		protected int computeHash()
		{
			return Underlying.class.hashCode() + mValue;
		}
	
		public int mValue = 0;
	
		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Data_8();
		}
	
		public com.belnevo.sfxnet.System.Enum copyEnum()
		{
			return shallowClone();
		}

		public EnumBase copyEnumBase()
		{
			return shallowClone();
		}
	}

	/**
	 * Runs once per constant at class initialization, so each constant owns a distinct wrapper.
	 */
	SourceForBinding(int value)
	{
		mUnderlyingValue = new Underlying(value);
	}

	public final Underlying mUnderlyingValue;
}
