/*
 * Maps each PaintStyle constant to an Underlying object that carries its integer value, so the
 * constant can be passed where the framework's own Enum type is expected. The enum constructor
 * builds one Underlying per constant. Underlying converts between raw ints, single constants and
 * EnumSets, and it provides value equality, hashing and cloning, all based on mValue. toEnum turns
 * an int back into one constant and throws if no constant carries it. toEnumSet splits an int by
 * its bits.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public enum PaintStyle
{
    V2000(0),
    V2003(1),;

    /**
     * This is the constant's one shared Underlying. The reference is final but its mValue field is
     * public and mutable, so assigning into it changes what every later lookup of this constant
     * returns.
     */
    public final PaintStyle.Underlying mUnderlyingValue;
    PaintStyle(int value)
    {
        mUnderlyingValue = new PaintStyle.Underlying(value);;
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int V2000 = 0;
        public static final int V2003 = 1;
        /**
         * The raw value is stored without any check, so values that match no constant, such as 5,
         * are accepted here and only fail later in toEnum.
         */
        public int mValue;
        public Underlying()
        {
            this(0);
        }

        public Underlying(int value)
        {
            this.mValue = value;
        }

        /**
         * The value is copied out through assign rather than keeping the constant's own instance,
         * so changing this object leaves the constant untouched.
         */
        public Underlying(PaintStyle e)
        {
            assign(e.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
        {
            // Base-class state is copied before the value. The cast throws ClassCastException when
            // obj is any other type.
            super._shallowCopyFrom(obj);
            this.mValue = ((PaintStyle.Underlying)obj).mValue;
            return this;
        }

        public PaintStyle.Underlying assign(PaintStyle.Underlying other)
        {
            Underlying temp = (Underlying)this._shallowCopyFrom(other);
            return temp;
        }

        public PaintStyle.Underlying cloneUnderlying()
        {
            return (Underlying)this._memberwiseClone();
        }

        public static PaintStyle.Underlying create(
            int value)
        {
            return new Underlying(value);
        }

        public static int getValue(PaintStyle.Underlying val)
        {
            return val.mValue;
        }


        public static int getEnumValue(
            com.belnevo.sfxnet.System.Enum val)
        {
            // The cast throws ClassCastException for an Enum of another kind.
            return PaintStyle.Underlying.getValue((Underlying)val);
        }

        public static int getObjectValue(
            com.belnevo.sfxnet.System.Object val)
        {
            return PaintStyle.Underlying.getValue((Underlying)val);
        }

        public boolean isFlags()
        {
            return false;
        }

        public static PaintStyle.Underlying toUnderlying(final PaintStyle e)
        {
            return e.mUnderlyingValue;
        }

        /**
         * Values are ORed together, so an empty set yields 0, the same value as V2000. The set
         * {V2000, V2003} gives 0|1 = 1, which cannot be told apart from V2003 alone.
         */
        public static PaintStyle.Underlying combine(EnumSet<PaintStyle> input)
        {
            int temp = 0;
            for (PaintStyle e:input)
            {
                temp |= e.mUnderlyingValue.mValue;
            }
            return new Underlying(temp);
        }

        /**
         * This is a linear search by value. An input of 2 matches no constant and throws
         * IllegalArgumentException.
         */
        public static PaintStyle toEnum(PaintStyle.Underlying input)
        {
            for (PaintStyle e : PaintStyle.values())
                if (e.mUnderlyingValue.mValue == input.mValue)
                    return e;
            throw new IllegalArgumentException();
        }

        /**
         * Constants are checked in declaration order. Each constant whose bits are all present in
         * temp is added and its bits removed. For input 1, V2000 (0&1==0) is added, then V2003
         * (1&1==1) is added. For input 0 the result is just {V2000}, because a zero-valued
         * constant matches every input.
         */
        public static EnumSet<PaintStyle> toEnumSet(PaintStyle.Underlying input)
        {
            PaintStyle[] list = PaintStyle.values();
            Arrays.sort(list);
            EnumSet<PaintStyle> enumset = EnumSet.noneOf(PaintStyle.class);
            int temp = input.mValue;
            for (PaintStyle e : list)
            {
                if ((e.mUnderlyingValue.mValue & temp) == e.mUnderlyingValue.mValue)
                {
                    temp -= e.mUnderlyingValue.mValue;
                    enumset.add(e);
                }
            }
            return enumset;
        }

        @Override
        public Enum<?> toEnumValue()
        {
            return PaintStyle.Underlying.toEnum(this);
        }

        @Override
        public EnumSet<?> toEnumSetValue()
        {
            return PaintStyle.Underlying.toEnumSet(this);
        }

        @Override
        protected boolean equalsImpl(com.belnevo.sfxnet.System.Object compareTo)
        {
            boolean flagResult = false;
            if (compareTo == null)
                flagResult = false;
            else
            {
                // The class must match exactly, so a subclass instance never compares equal.
                if (!compareTo.getClass().equals(PaintStyle.Underlying.class))
                    flagResult = false;
                else
                {
                    flagResult = (this.mValue == ((PaintStyle.Underlying)compareTo).mValue);
                }
            }
            return flagResult;
        }

        @Override
        protected int hashCodeImpl()
        {
            // This agrees with equalsImpl because equal objects share both the class and mValue.
            return PaintStyle.Underlying.class.hashCode() + this.mValue;
        }

        /**
         * A new assembly object is built on every call.
         */
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }

        public com.belnevo.sfxnet.System.Enum cloneAsEnum()
        {
            return cloneUnderlying();
        }

        public CopyHandle cloneAsCopyHandle()
        {
            return cloneUnderlying();
        }
    }


}
