/*
 * Wraps each Platform constant in an Underlying that holds its int value (DotNet 0, Java 1), so it
 * can travel as the framework's Enum type. Values go from constant to int through mUnderlyingValue
 * or toUnderlying, and from int back through toEnum, which throws on unknown values, or toEnumSet,
 * which splits the int by bits. Equality and hashing depend only on the class and mValue.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public enum Platform
{
    DotNet(0),
    Java(1),;

    /**
     * This is a single Underlying per constant, shared by every user. Writing to its public mValue
     * would change the constant's value everywhere.
     */
    public final Platform.Underlying mUnderlyingValue;
    Platform(int value)
    {
        mUnderlyingValue = new Platform.Underlying(value);;
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int DotNet = 0;
        public static final int Java = 1;
        /**
         * Any int can be stored here. Only 0 and 1 are meaningful to toEnum.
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
         * The constant's value is copied by assign, so this instance is separate from the
         * constant's shared one.
         */
        public Underlying(Platform e)
        {
            assign(e.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
        {
            super._shallowCopyFrom(obj);
            // A non-Platform object makes this cast throw ClassCastException.
            this.mValue = ((Platform.Underlying)obj).mValue;
            return this;
        }

        public Platform.Underlying assign(Platform.Underlying other)
        {
            Underlying temp = (Underlying)this._shallowCopyFrom(other);
            return temp;
        }

        public Platform.Underlying cloneUnderlying()
        {
            return (Underlying)this._memberwiseClone();
        }

        public static Platform.Underlying create(
            int value)
        {
            return new Underlying(value);
        }

        public static int getValue(Platform.Underlying val)
        {
            return val.mValue;
        }


        public static int getEnumValue(
            com.belnevo.sfxnet.System.Enum val)
        {
            return Platform.Underlying.getValue((Underlying)val);
        }

        public static int getObjectValue(
            com.belnevo.sfxnet.System.Object val)
        {
            return Platform.Underlying.getValue((Underlying)val);
        }

        public boolean isFlags()
        {
            return false;
        }

        public static Platform.Underlying toUnderlying(final Platform e)
        {
            return e.mUnderlyingValue;
        }

        /**
         * The values are ORed. An empty set gives 0, which reads as DotNet, and {DotNet, Java}
         * gives 1, the same as Java.
         */
        public static Platform.Underlying combine(EnumSet<Platform> input)
        {
            int temp = 0;
            for (Platform e:input)
            {
                temp |= e.mUnderlyingValue.mValue;
            }
            return new Underlying(temp);
        }

        /**
         * This scans every constant for an equal value. Any value other than 0 or 1 throws
         * IllegalArgumentException.
         */
        public static Platform toEnum(Platform.Underlying input)
        {
            for (Platform e : Platform.values())
                if (e.mUnderlyingValue.mValue == input.mValue)
                    return e;
            throw new IllegalArgumentException();
        }

        /**
         * Input 1 yields {DotNet, Java}, because the zero value of DotNet passes the bit test for
         * every input. Input 0 yields {DotNet} only.
         */
        public static EnumSet<Platform> toEnumSet(Platform.Underlying input)
        {
            Platform[] list = Platform.values();
            Arrays.sort(list);
            EnumSet<Platform> enumset = EnumSet.noneOf(Platform.class);
            int temp = input.mValue;
            for (Platform e : list)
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
            return Platform.Underlying.toEnum(this);
        }

        @Override
        public EnumSet<?> toEnumSetValue()
        {
            return Platform.Underlying.toEnumSet(this);
        }

        @Override
        protected boolean equalsImpl(com.belnevo.sfxnet.System.Object compareTo)
        {
            boolean flagResult = false;
            if (compareTo == null)
                flagResult = false;
            else
            {
                // The class must match exactly, so objects of other Enum types are never equal
                // even when their mValue matches.
                if (!compareTo.getClass().equals(Platform.Underlying.class))
                    flagResult = false;
                else
                {
                    flagResult = (this.mValue == ((Platform.Underlying)compareTo).mValue);
                }
            }
            return flagResult;
        }

        @Override
        protected int hashCodeImpl()
        {
            // Hashing mixes in the class so equal objects hash alike, in line with equalsImpl.
            return Platform.Underlying.class.hashCode() + this.mValue;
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
