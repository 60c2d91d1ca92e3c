/*
 * Two-valued mode, Fixed (0) and FirstRecord (1), mirrored by a mutable Underlying wrapper that
 * carries the raw int. Each constant builds its own Underlying when the enum loads. Underlying's
 * static helpers convert between raw ints, single constants and EnumSets by value, using bit tests
 * for sets.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.EnumBase;

import java.util.Arrays;
import java.util.EnumSet;

public enum IntervalOriginMode {
    Fixed(0),
    FirstRecord(1);

    /**
     * Created once per constant and returned directly by toUnderlying, so changing its public
     * mValue would alter that constant for every caller.
     */
    public final IntervalOriginMode.Underlying mUnderlyingValue;

    private IntervalOriginMode(int value) {
        this.mUnderlyingValue = new IntervalOriginMode.Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int Fixed = 0;
        public static final int FirstRecord = 1;
        public int mValue;

        public Underlying() {
            this(0);
        }

        public Underlying(int value) {
            this.mValue = value;
        }

        /**
         * Takes the raw value of mode through assign, which copies mValue over the default.
         */
        public Underlying(IntervalOriginMode mode) {
            this.assign(mode.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
            super._shallowCopyFrom(source);
            this.mValue = ((IntervalOriginMode.Underlying) source).mValue;
            return this;
        }

        /**
         * Returns this after copying, not a new object.
         */
        public IntervalOriginMode.Underlying assign(IntervalOriginMode.Underlying src) {
            return (IntervalOriginMode.Underlying)this._shallowCopyFrom(src);
        }

        public IntervalOriginMode.Underlying clone() {
            return (IntervalOriginMode.Underlying)this._memberwiseClone();
        }

        public static IntervalOriginMode.Underlying of(int value) {
            return new IntervalOriginMode.Underlying(value);
        }

        public static int getValue(IntervalOriginMode.Underlying val) {
            return val.mValue;
        }

        /**
         * Both overloads cast first, so an argument that is not an Underlying raises
         * ClassCastException.
         */
        public static int getValue(com.belnevo.sfxnet.System.Enum val) {
            return getValue((IntervalOriginMode.Underlying)val);
        }

        public static int getValue(com.belnevo.sfxnet.System.Object val) {
            return getValue((IntervalOriginMode.Underlying)val);
        }

        public boolean isFlagsEnum() {
            return false;
        }

        public com.belnevo.sfxnet.System.Enum toSfxEnum() {
            return this.clone();
        }

        public EnumBase toNative() {
            return this.clone();
        }

        public static IntervalOriginMode.Underlying toUnderlying(IntervalOriginMode value) {
            return value.mUnderlyingValue;
        }

        /**
         * ORs the raw values together; an empty set gives 0, the value of Fixed, and {Fixed,
         * FirstRecord} gives 0 | 1 = 1.
         */
        public static IntervalOriginMode.Underlying combine(EnumSet<IntervalOriginMode> values) {
            int result = 0;

            for (IntervalOriginMode value : values) {
                result |= value.mUnderlyingValue.mValue;
            }

            return new IntervalOriginMode.Underlying(result);
        }

        /**
         * Matches by raw value in declaration order and throws IllegalArgumentException for any
         * value other than 0 or 1, such as 2.
         */
        public static IntervalOriginMode toMode(IntervalOriginMode.Underlying value) {
            IntervalOriginMode[] modes = IntervalOriginMode.values();

            for (IntervalOriginMode mode : modes) {
                if(mode.mUnderlyingValue.mValue == value.mValue) {
                    return mode;
                }
            }

            throw new IllegalArgumentException();
        }

        /**
         * Adds every mode whose bits are all present in the remaining value, then subtracts them.
         * Example: for 1, Fixed passes because 0 & 1 == 0, then FirstRecord passes because 1 & 1
         * == 1, giving both modes. For 0, only Fixed is added.
         */
        public static EnumSet<IntervalOriginMode> toModes(IntervalOriginMode.Underlying value) {
            IntervalOriginMode[] values = IntervalOriginMode.values();
            Arrays.sort(values);
            EnumSet<IntervalOriginMode> result = EnumSet.noneOf(IntervalOriginMode.class);
            int rem = value.mValue;

            for (IntervalOriginMode mode : values) {
                if((mode.mUnderlyingValue.mValue & rem) == mode.mUnderlyingValue.mValue) {
                    rem -= mode.mUnderlyingValue.mValue;
                    result.add(mode);
                }
            }

            return result;
        }

        public java.lang.Enum<?> toEnum() {
            return toMode(this);
        }

        public EnumSet<?> toEnumSet() {
            return toModes(this);
        }

        /**
         * Equal only when obj is exactly an Underlying, not a subclass, with the same mValue.
         */
        protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj) {
            if(obj == null) {
                return false;
            } else if(!obj.getClass().equals(IntervalOriginMode.Underlying.class)) {
                return false;
            } else {
                IntervalOriginMode.Underlying other = (IntervalOriginMode.Underlying)obj;
                return this.mValue == other.mValue;
            }
        }

        /**
         * Adds mValue to the class hash, so equal values hash alike.
         */
        protected int getHashCode() {
            return IntervalOriginMode.Underlying.class.hashCode() + this.mValue;
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }
    }
}
