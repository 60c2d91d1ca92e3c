/*
 * Gives the two vector formats Svg and Xaml the integer codes 0 and 1, and each constant wraps its
 * code in an Underlying instance. Underlying converts among raw ints, single constants and
 * EnumSets: fromSet ORs codes together, and toVectorModeSet splits a code back by masking in
 * ordinal order. isEqualTo and hashCodeValue compare and hash by the code alone, and copy,
 * copyAsEnum and copyAsHandle all return the result of _memberwiseClone.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public enum VectorMode
{
    Svg(Underlying.Svg),
    Xaml(Underlying.Xaml);

    VectorMode(int mValue)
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
            // Delegates with 0, so a default instance carries the Svg code.
            this(0);
        };

        public Underlying(int value)
        {
            mValue = value;
        };

        public Underlying(VectorMode enumValue)
        {
            // Builds a separate object holding the constant's code through _shallowCopyFrom, which
            // runs the base copy first and then sets mValue.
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

        public static Underlying of(VectorMode enumValue)
        {
            // No copy is made; the returned instance belongs to the constant and is shared by
            // every caller.
            return enumValue.mUnderlyingValue;
        };

        public static Underlying fromSet(EnumSet<VectorMode> set)
        {
            // Example: {Svg, Xaml} gives 0|1 = 1, the same code as Xaml alone, so toVectorMode
            // cannot tell the two apart afterwards.
            int combinedValue = 0;

            for(VectorMode item : set)
                combinedValue |= item.mUnderlyingValue.mValue;

            return new Underlying(combinedValue);
        }

        public static VectorMode toVectorMode(Underlying intValue)
        {
            // Returns the first constant whose code matches; any code other than 0 or 1 throws
            // IllegalArgumentException.
            for (VectorMode enumValue : VectorMode.values())
                if (enumValue.mUnderlyingValue.mValue == intValue.mValue)
                    return enumValue;

            throw new IllegalArgumentException();
        };

        public static EnumSet<VectorMode> toVectorModeSet(Underlying underlying)
        {
            VectorMode[] values = VectorMode.values();
            // Enum arrays sort by ordinal, which here matches declaration order, so Svg is tested
            // before Xaml.
            Arrays.sort(values);
            int remainingValue = underlying.mValue;
            EnumSet<VectorMode> resultSet = EnumSet.noneOf(VectorMode.class);

            for(VectorMode item : values)
            {
                // Svg's code 0 always passes, so Svg is in every result. For code 1, Xaml also
                // passes and 1 is subtracted, giving {Svg, Xaml}; code 0 gives {Svg}.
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
            return toVectorMode(this);
        };

        public EnumSet<?> toEnumSet()
        {
            return toVectorModeSet(this);
        };

        protected boolean isEqualTo(com.belnevo.sfxnet.System.Object other)
        {
            if (other == null)
                return false;

            if (!other.getClass().equals(Underlying.class))
                return false;

            return mValue == ((Underlying) other).mValue;
        };

        protected int hashCodeValue()
        {
            // Adds the code to a fixed class hash, so equal codes always hash the same, which
            // matches isEqualTo.
            return Underlying.class.hashCode() + mValue;
        }

        public static final int Svg = 0;
        public static final int Xaml = 1;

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
