/*
 * Encodes the vertical placements Top, Center and Bottom as 0, 1 and 2, each held in an Underlying
 * object that the constant creates for itself. Underlying moves between those ints, single
 * constants and EnumSets: toVerticalAlignment finds a constant by code, fromSet ORs a set into one
 * code, and toVerticalAlignmentSet masks a code back into a set. Two Underlying objects are equal
 * when they are of exactly that class and carry the same code.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public enum VerticalAlignment
{
    Top(Underlying.Top),
    Center(Underlying.Center),
    Bottom(Underlying.Bottom);

    VerticalAlignment(int mValue)
    {
        mUnderlyingValue = new Underlying(mValue);
    };

    public final Underlying mUnderlyingValue;

    public static class Underlying
        extends com.belnevo.sfxnet.System.Enum
    {
        public int mValue;

        public Underlying()
        {
            // The no-argument form carries 0, the Top code.
            this(0);
        };

        public Underlying(int value)
        {
            mValue = value;
        };

        public Underlying(VerticalAlignment enumValue)
        {
            // Takes the constant's code through copyFrom, so later changes to this object leave
            // the constant alone.
            copyFrom(enumValue.mUnderlyingValue);
        };

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
        {
            super._shallowCopyFrom(other);
            mValue = ((Underlying) other).mValue;
            return this;
        };

        public Underlying copyFrom(Underlying other)
        {
            return (Underlying)_shallowCopyFrom(other);
        };

        public Underlying copy()
        {
            return (Underlying)_memberwiseClone();
        };


        public static Underlying fromInt(int intValue)
        {
            return new Underlying(intValue);
        };

        public static int toInt(Underlying value)
        {
            return value.mValue;
        };

        public static int toInt(com.belnevo.sfxnet.System.Enum value)
        {
            return toInt((Underlying)value);
        };

        public static int toInt(com.belnevo.sfxnet.System.Object value)
        {
            return toInt((Underlying)value);
        };

        public boolean isFlagsEnum()
        {
            return false;
        };

        public static Underlying of(VerticalAlignment enumValue)
        {
            // Hands back the constant's shared instance; copy() is the way to get one that can be
            // changed on its own.
            return enumValue.mUnderlyingValue;
        };

        public static Underlying fromSet(EnumSet<VerticalAlignment> set)
        {
            // Example: {Center, Bottom} gives 1|2 = 3. No constant has code 3, so passing the
            // result to toVerticalAlignment throws IllegalArgumentException.
            int combinedValue = 0;

            for(VerticalAlignment item : set)
                combinedValue |= item.mUnderlyingValue.mValue;

            return new Underlying(combinedValue);
        }

        public static VerticalAlignment toVerticalAlignment(Underlying intValue)
        {
            // Walks the constants in declaration order and throws IllegalArgumentException when
            // none carries the given code.
            for (VerticalAlignment enumValue : VerticalAlignment.values())
                if (enumValue.mUnderlyingValue.mValue == intValue.mValue)
                    return enumValue;

            throw new IllegalArgumentException();
        };

        public static EnumSet<VerticalAlignment> toVerticalAlignmentSet(Underlying underlying)
        {
            VerticalAlignment[] values = VerticalAlignment.values();
            // Sorting enum values orders them by ordinal, so the loop below checks Top, then
            // Center, then Bottom.
            Arrays.sort(values);
            int remainingValue = underlying.mValue;
            EnumSet<VerticalAlignment> resultSet = EnumSet.noneOf(VerticalAlignment.class);

            for(VerticalAlignment item : values)
            {
                // Top's code 0 matches any value, so Top is always in the set. Trace for 3: Top is
                // added; Center passes 1&3=1 and leaves 2; Bottom passes 2&2=2 and leaves 0; the
                // result holds all three. Code 2 skips Center (1&2=0) and gives {Top, Bottom}.
                if ((item.mUnderlyingValue.mValue & remainingValue) == item.mUnderlyingValue.mValue)
                {
                    remainingValue -= item.mUnderlyingValue.mValue;
                    resultSet.add(item);
                }
            }

            return resultSet;
        }

        public Enum<?> toEnum()
        {
            return toVerticalAlignment(this);
        };

        public EnumSet<?> toEnumSet()
        {
            return toVerticalAlignmentSet(this);
        };

        protected boolean isEqualTo(com.belnevo.sfxnet.System.Object other)
        {
            if (other == null)
                return false;

            // Requires the exact class, so a subclass with the same code is reported as not equal.
            if (!other.getClass().equals(Underlying.class))
                return false;

            return mValue == ((Underlying) other).mValue;
        };

        protected int hashCodeValue()
        {
            // Equal codes give equal hashes, which keeps this in step with isEqualTo.
            return Underlying.class.hashCode() + mValue;
        }

        public static final int Top = 0;
        public static final int Center = 1;
        public static final int Bottom = 2;

        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8 ();
        };

        public com.belnevo.sfxnet.System.Enum copyAsEnum()
        {
            return copy();
        };

        public CopyHandle copyAsHandle()
        {
            return copy();
        };
    };
};
