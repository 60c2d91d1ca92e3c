/*
 * Pairs each PersistableStyle constant with an Underlying holding its int value, for use where the
 * framework's Enum type is needed. isFlags reports true, and the values 1, 2 and 16 are separate
 * bits, so several options can be combined into one int with combine and split back with
 * toEnumSet. toEnum only accepts a value held by exactly one constant, so combined values must go
 * through toEnumSet instead. Equality, hashing and cloning all work on mValue alone.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public enum PersistableStyle
{
    None(0),
    KeepOldValues(1),
    HumanReadable(2),
    Java(16),;

    /**
     * This is the constant's shared Underlying. Its mValue is public and writable, so changes made
     * through this field are seen everywhere the constant is used.
     */
    public final PersistableStyle.Underlying mUnderlyingValue;
    PersistableStyle(int value)
    {
        mUnderlyingValue = new PersistableStyle.Underlying(value);;
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int None = 0;
        public static final int KeepOldValues = 1;
        public static final int HumanReadable = 2;
        /**
         * Java is bit 16, which leaves the bits for 4 and 8 unused by any constant.
         */
        public static final int Java = 0x00000010;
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
         * The value is copied from the constant's instance through assign, so the new object and
         * the constant do not share state.
         */
        public Underlying(PersistableStyle e)
        {
            assign(e.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
        {
            super._shallowCopyFrom(obj);
            // The cast fails with ClassCastException when obj is not a
            // PersistableStyle.Underlying.
            this.mValue = ((PersistableStyle.Underlying)obj).mValue;
            return this;
        }

        public PersistableStyle.Underlying assign(PersistableStyle.Underlying other)
        {
            Underlying temp = (Underlying)this._shallowCopyFrom(other);
            return temp;
        }

        public PersistableStyle.Underlying cloneUnderlying()
        {
            return (Underlying)this._memberwiseClone();
        }

        public static PersistableStyle.Underlying create(
            int value)
        {
            return new Underlying(value);
        }

        public static int getValue(PersistableStyle.Underlying val)
        {
            return val.mValue;
        }


        public static int getEnumValue(
            com.belnevo.sfxnet.System.Enum val)
        {
            return PersistableStyle.Underlying.getValue((Underlying)val);
        }

        public static int getObjectValue(
            com.belnevo.sfxnet.System.Object val)
        {
            // Any framework Object that is not this type throws ClassCastException here.
            return PersistableStyle.Underlying.getValue((Underlying)val);
        }

        public boolean isFlags()
        {
            return true;
        }

        public static PersistableStyle.Underlying toUnderlying(final PersistableStyle e)
        {
            return e.mUnderlyingValue;
        }

        /**
         * The bits are ORed together. For example, {KeepOldValues, Java} gives 1|16 = 17, and an
         * empty set gives 0, the value of None.
         */
        public static PersistableStyle.Underlying combine(EnumSet<PersistableStyle> input)
        {
            int temp = 0;
            for (PersistableStyle e:input)
            {
                temp |= e.mUnderlyingValue.mValue;
            }
            return new Underlying(temp);
        }

        /**
         * An exact match is required, so a combined value such as 17 throws
         * IllegalArgumentException.
         */
        public static PersistableStyle toEnum(PersistableStyle.Underlying input)
        {
            for (PersistableStyle e : PersistableStyle.values())
                if (e.mUnderlyingValue.mValue == input.mValue)
                    return e;
            throw new IllegalArgumentException();
        }

        /**
         * Constants are checked in declaration order, and each one whose bits are all present is
         * added and subtracted. Tracing 17: None (0) always matches and is added. KeepOldValues
         * (1) matches and leaves 16. HumanReadable (2&16=0) is skipped. Java (16) is added. The
         * result is {None, KeepOldValues, Java}. A bit such as 4 that belongs to no constant is
         * simply ignored.
         */
        public static EnumSet<PersistableStyle> toEnumSet(PersistableStyle.Underlying input)
        {
            PersistableStyle[] list = PersistableStyle.values();
            Arrays.sort(list);
            EnumSet<PersistableStyle> enumset = EnumSet.noneOf(PersistableStyle.class);
            int temp = input.mValue;
            for (PersistableStyle e : list)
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
            return PersistableStyle.Underlying.toEnum(this);
        }

        @Override
        public EnumSet<?> toEnumSetValue()
        {
            return PersistableStyle.Underlying.toEnumSet(this);
        }

        @Override
        protected boolean equalsImpl(com.belnevo.sfxnet.System.Object compareTo)
        {
            boolean flagResult = false;
            if (compareTo == null)
                flagResult = false;
            else
            {
                // Only an exact class match can be equal, and null returns false.
                if (!compareTo.getClass().equals(PersistableStyle.Underlying.class))
                    flagResult = false;
                else
                {
                    flagResult = (this.mValue == ((PersistableStyle.Underlying)compareTo).mValue);
                }
            }
            return flagResult;
        }

        @Override
        protected int hashCodeImpl()
        {
            // The hash adds mValue to the class hash, so equal values always give equal hashes.
            return PersistableStyle.Underlying.class.hashCode() + this.mValue;
        }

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
