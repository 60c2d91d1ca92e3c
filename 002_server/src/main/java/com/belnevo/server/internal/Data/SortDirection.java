/*
 * Defines two sort orders, Ascending as 0 and Descending as 1, and attaches to each constant an
 * Underlying object carrying that number. Underlying translates among the number, the constant and
 * an EnumSet, and reports itself as not a flags enum.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.EnumBase;

import java.util.Arrays;
import java.util.EnumSet;

public enum SortDirection {
	Ascending(0),
	Descending(1);

	public final Underlying mUnderlyingValue;

	static public class Underlying extends com.belnevo.sfxnet.System.Enum {

		public static final int Ascending = 0;
		public static final int Descending = 1;

		public int mValue;

		/**
		 * The no-argument form starts at 0, which is Ascending.
		 */
		public  Underlying() { this(0); }
		public	Underlying(int value) {
			mValue = value;
		}
		/**
		 * Copies the constant's number into this new object through assign, leaving the constant's
		 * own Underlying untouched.
		 */
		public Underlying( SortDirection value) {
			assign(value.mUnderlyingValue);
		}
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
			super._shallowCopyFrom(source);
			mValue = ((Underlying) source).mValue;
			return this;
		}
		public Underlying assign(Underlying source) {
			return (Underlying) _shallowCopyFrom(source);
		}
		public Underlying copyValue() {
			return (Underlying)  _memberwiseClone();
		}
		static public Underlying fromInt(int value) {
			return new Underlying(value);
		}
		static public int toInt(Underlying value) {
			return value.mValue;
		}
		static public int toIntFromEnum(com.belnevo.sfxnet.System.Enum value) {
			return toInt((Underlying)value);
		}
		static public int toIntFromObject(com.belnevo.sfxnet.System.Object value) {
			return toInt((Underlying)value);
		}
		public boolean isFlagsEnum( ) {
			return false;
		}

		static public Underlying underlyingOf(SortDirection value) {
			return value.mUnderlyingValue;
		}

		/**
		 * Bitwise OR of the members: {Descending} gives 1, while {Ascending} and an empty set both
		 * give 0.
		 */
		static public Underlying combine(EnumSet<SortDirection> valueSet) {
			int combinedValue = 0;
			for (SortDirection value : valueSet ) {
				combinedValue = combinedValue | value.mUnderlyingValue.mValue;
			}
			return new Underlying(combinedValue);
		}

		/**
		 * Searches for an exact number; any value other than 0 or 1 throws
		 * IllegalArgumentException.
		 */
		static public SortDirection toEnum(Underlying value) {
			for (SortDirection item : SortDirection.values()) {
				if (item.mUnderlyingValue.mValue == value.mValue)
					return item;
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Each constant whose bits are all present in the remaining number is added and its bits
		 * subtracted; since Ascending is 0 it is always added, so 0 gives {Ascending} and 1 gives
		 * {Ascending, Descending}.
		 */
		static public EnumSet<SortDirection> toEnumSet(Underlying value) {
			SortDirection[] values = SortDirection.values();
			Arrays.sort(values);

			EnumSet<SortDirection> valueSet = EnumSet.noneOf(SortDirection.class);
			int currentValue = value.mValue;
			for (SortDirection item : values) {
				if ((item.mUnderlyingValue.mValue & currentValue) == item.mUnderlyingValue.mValue) {
					currentValue = currentValue - item.mUnderlyingValue.mValue;
					valueSet.add(item);
				}
			}
			return valueSet;
		}

		public Enum<?> asEnum() {
			return Underlying.toEnum(this);
		}
		public EnumSet<?> asEnumSet() {
			return Underlying.toEnumSet(this);
		}
		protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj) {
			if (obj == null)
				return false;
			if (!obj.getClass().equals(Underlying.class))
				return false;
				
			return mValue == ((Underlying)obj).mValue;
		}
		/**
		 * Adds the number to the class hash, so values that valueEquals treats as equal hash
		 * alike.
		 */
		protected int valueHashCode() {
			return Underlying.class.hashCode() + mValue;
		}
		public static Assembly GetAssembly() {
			return new BelneVo_WebForms_Data_8( );
		}
		public com.belnevo.sfxnet.System.Enum cloneEnum() {
			return copyValue();
		}
		public EnumBase cloneEnumBase() {
			return copyValue();
		}
	}

	SortDirection(int underlyingValue) {
		mUnderlyingValue = new Underlying(underlyingValue);
	}
}
