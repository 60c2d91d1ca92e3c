/*
 * Maps the four unit kinds Pixel, Percentage, Star and Auto to the integer codes 0 to 3, and each
 * constant holds an Underlying object that carries its code. Underlying converts between codes,
 * single constants and EnumSets: fromInt and toInt go to and from raw ints, toUnitType looks a
 * code back up, and fromSet and toUnitTypeSet join or split sets with bitwise arithmetic. Equality
 * and hashing use the code alone.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public enum UnitType
{
    Pixel(Underlying.Pixel),
    Percentage(Underlying.Percentage),
    Star(Underlying.Star),
    Auto(Underlying.Auto);

    UnitType(int mValue)
    {
        // Each constant builds its own Underlying once, when the enum is initialised, so of()
        // hands back that same instance on every call.
        mUnderlyingValue = new Underlying(mValue);
    };

    public final Underlying mUnderlyingValue;

    public static class Underlying
        extends com.belnevo.sfxnet.System.Enum
    {
        public int mValue;

        public Underlying()
        {
            // A default Underlying carries code 0, which is the Pixel code.
            this(0);
        };

        public Underlying(int value)
        {
            mValue = value;
        };

        public Underlying(UnitType enumValue)
        {
            // Copies the constant's code into this new object, so the new object does not share
            // the constant's instance.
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

        public static Underlying of(UnitType enumValue)
        {
            // Returns the constant's own instance, not a copy; mValue is public, so writing to it
            // changes what this constant carries for every caller, while copy() gives a separate
            // object.
            return enumValue.mUnderlyingValue;
        };

        public static Underlying fromSet(EnumSet<UnitType> set)
        {
            // Codes are ORed together. {Percentage, Star} gives 1|2 = 3, which is the Auto code,
            // and an empty set gives 0, which is the Pixel code.
            int combinedValue = 0;

            for(UnitType item : set)
                combinedValue |= item.mUnderlyingValue.mValue;

            return new Underlying(combinedValue);
        }

        public static UnitType toUnitType(Underlying intValue)
        {
            // Scans the four constants in order; a code with no match, such as 4, throws
            // IllegalArgumentException.
            for (UnitType enumValue : UnitType.values())
                if (enumValue.mUnderlyingValue.mValue == intValue.mValue)
                    return enumValue;

            throw new IllegalArgumentException();
        };

        public static EnumSet<UnitType> toUnitTypeSet(Underlying underlying)
        {
            UnitType[] values = UnitType.values();
            Arrays.sort(values);
            int remainingValue = underlying.mValue;
            EnumSet<UnitType> resultSet = EnumSet.noneOf(UnitType.class);

            for(UnitType item : values)
            {
                // Pixel's code 0 passes this mask test for any value, so Pixel is in every result.
                // Trace for 3: Pixel is added; Percentage passes 1&3=1 and leaves 2; Star passes
                // 2&2=2 and leaves 0; Auto fails 3&0=0. The result is {Pixel, Percentage, Star}.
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
            return toUnitType(this);
        };

        public EnumSet<?> toEnumSet()
        {
            return toUnitTypeSet(this);
        };

        protected boolean isEqualTo(com.belnevo.sfxnet.System.Object other)
        {
            if (other == null)
                return false;

            // The class must be exactly Underlying, so an instance of a subclass never counts as
            // equal, even with the same code.
            if (!other.getClass().equals(Underlying.class))
                return false;

            return mValue == ((Underlying) other).mValue;
        };

        protected int hashCodeValue()
        {
            return Underlying.class.hashCode() + mValue;
        }

        public static final int Pixel = 0;
        public static final int Percentage = 1;
        public static final int Star = 2;
        public static final int Auto = 3;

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
