/*
 * Defines the seven date-time comparison levels, numbered 0 to 6, together with Underlying, a
 * mutable int wrapper based on the framework Enum type. Underlying is the form the levels take
 * when persisted and boxed. Its int constants mirror the enum values, so numeric code such as the
 * condition's createOperand switch, the level editor's item tags, and its format table all use the
 * same numbering. Underlying converts in both directions between ints, enum constants and
 * EnumSets.
 */
package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.EnumBase;

import java.util.Arrays;
import java.util.EnumSet;

public enum DateTimeLevel {
    ExactTime(0),
    Time(1),
    Day(2),
    DayOfMonth(3),
    MonthOfYear(4),
    Year(5),
    MonthAndYear(6);

    /**
     * Each constant owns one Underlying instance, created once in the constructor.
     */
    public final Underlying mUnderlyingValue;

    private DateTimeLevel(int value) {
        this.mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public int mValue;
        public static final int ExactTime = 0;
        public static final int Time = 1;
        public static final int Day = 2;
        public static final int DayOfMonth = 3;
        public static final int MonthOfYear = 4;
        public static final int Year = 5;
        public static final int MonthAndYear = 6;

        public Underlying() {
            this(0);
        }

        public Underlying(int value) {
            this.mValue = value;
        }

        /**
         * This shares nothing with the constant: assignFrom copies the constant's int into the new
         * instance.
         */
        public Underlying(DateTimeLevel from) {
            this.assignFrom(from.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
            super._shallowCopyFrom(source);
            this.mValue = ((Underlying) source).mValue;
            return this;
        }

        /**
         * Mutates this instance in place and returns it.
         */
        public Underlying assignFrom(Underlying source) {
            return (Underlying) this._shallowCopyFrom(source);
        }

        public Underlying copy() {
            return (Underlying) this._memberwiseClone();
        }

        public static Underlying fromInt(int value) {
            return new Underlying(value);
        }

        public static int getValue(Underlying enumVar) {
            return enumVar.mValue;
        }

        public static int intOfEnum(com.belnevo.sfxnet.System.Enum value) {
            return getValue((Underlying) value);
        }

        public static int intOf(com.belnevo.sfxnet.System.Object obj) {
            return getValue((Underlying) obj);
        }

        public boolean isFlagsEnum() {
            return false;
        }

        /**
         * Returns the instance owned by the constant itself, not a copy. Callers that change it
         * through assignFrom change what every later fromLevel call for that level sees.
         */
        public static Underlying fromLevel(DateTimeLevel level) {
            return level.mUnderlyingValue;
        }

        /**
         * Merges the levels by bitwise OR of their values; an empty set gives 0, the value of
         * ExactTime.
         */
        public static Underlying combine(EnumSet<DateTimeLevel> levels) {
            int combined = 0;
            for (DateTimeLevel level : levels) {
                combined |= level.mUnderlyingValue.mValue;
            }

            return new Underlying(combined);
        }

        /**
         * Finds the constant with the same int by a linear scan, and throws
         * IllegalArgumentException for any int outside 0–6.
         */
        public static DateTimeLevel toLevel(Underlying enumVar) {
            for (DateTimeLevel level : DateTimeLevel.values()) {
                if (level.mUnderlyingValue.mValue == enumVar.mValue) {
                    return level;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Walks the levels in declaration order. Each level whose bits are all still set in the
         * remaining value is added to the set, and its value is subtracted from the remainder.
         */
        public static EnumSet<DateTimeLevel> toLevelSet(Underlying enumVar) {
            DateTimeLevel[] levels = DateTimeLevel.values();
            Arrays.sort(levels);
            EnumSet set = EnumSet.noneOf(DateTimeLevel.class);
            int remaining = enumVar.mValue;

            for (DateTimeLevel level : levels) {
                if ((level.mUnderlyingValue.mValue & remaining) == level.mUnderlyingValue.mValue) {
                    remaining -= level.mUnderlyingValue.mValue;
                    set.add(level);
                }
            }

            return set;
        }

        public Enum<?> toEnum() {
            return toLevel(this);
        }

        public EnumSet<?> toLevelEnumSet() {
            return toLevelSet(this);
        }

        /**
         * Only an object whose runtime class is exactly Underlying can be equal, so subclass
         * instances never compare equal even with the same value.
         */
        protected boolean equals2(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null) {
                return false;
            } else if (!((Object) obj).getClass().equals(Underlying.class)) {
                return false;
            } else {
                return this.mValue == ((Underlying) obj).mValue;
            }
        }

        /**
         * Consistent with equals2: equal values of the same class give the same hash.
         */
        protected int hashCode2() {
            return Underlying.class.hashCode() + this.mValue;
        }

        public static Assembly GetAssembly() {
            return new BelneVo_WebForms_Data_8();
        }

        public com.belnevo.sfxnet.System.Enum cloneEnum() {
            return this.copy();
        }

        public EnumBase cloneValue() {
            return this.copy();
        }
    }
}
