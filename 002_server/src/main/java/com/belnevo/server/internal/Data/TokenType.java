/*
 * Defines four token kinds as single bits, Number 1, String 2, Double 4 and EndOfLine 8, so they
 * can be combined, and pairs each constant with an Underlying object holding its bit. Underlying
 * converts among the number, a single constant and an EnumSet, and reports itself as a flags enum.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.EnumBase;

import java.util.Arrays;
import java.util.EnumSet;

public enum TokenType {
	Number(1),
	String(2),
	Double(4),
	EndOfLine(8);

	public final Underlying mUnderlyingValue;

	static public class Underlying extends com.belnevo.sfxnet.System.Enum {

		public static final int Number = 1;
		public static final int String = 2;
		public static final int Double = 4;
		public static final int EndOfLine = 8;

		public int mValue;

		/**
		 * The default value 0 matches no constant: toEnum throws on it and toEnumSet returns an
		 * empty set.
		 */
		public  Underlying() { this(0); }
		public	Underlying(int value) {
			mValue = value;
		}
		public Underlying( TokenType value) {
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
			return true;
		}

		static public Underlying underlyingOf(TokenType value) {
			return value.mUnderlyingValue;
		}

		/**
		 * ORs the bits, so {Number, Double} gives 5.
		 */
		static public Underlying combine(EnumSet<TokenType> valueSet) {
			int combinedValue = 0;
			for (TokenType value : valueSet ) {
				combinedValue = combinedValue | value.mUnderlyingValue.mValue;
			}
			return new Underlying(combinedValue);
		}

		/**
		 * Matches only a single constant's exact number, so a combined value such as 5 throws
		 * IllegalArgumentException; toEnumSet handles those.
		 */
		static public TokenType toEnum(Underlying value) {
			for (TokenType item : TokenType.values()) {
				if (item.mUnderlyingValue.mValue == value.mValue)
					return item;
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Walks the constants in declaration order, keeping each whose bit is set and subtracting
		 * it: 5 keeps Number (rest 4), skips String, keeps Double (rest 0) and skips EndOfLine,
		 * giving {Number, Double}. Bits above 8 match no constant and are dropped.
		 */
		static public EnumSet<TokenType> toEnumSet(Underlying value) {
			TokenType[] values = TokenType.values();
			Arrays.sort(values);

			EnumSet<TokenType> valueSet = EnumSet.noneOf(TokenType.class);
			int currentValue = value.mValue;
			for (TokenType item : values) {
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
		/**
		 * Only the exact Underlying class compares equal, judged on the number alone.
		 */
		protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj) {
			if (obj == null)
				return false;
			if (!obj.getClass().equals(Underlying.class))
				return false;
				
			return mValue == ((Underlying)obj).mValue;
		}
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

	TokenType(int underlyingValue) {
		mUnderlyingValue = new Underlying(underlyingValue);
	}
}
