/*
 * Wraps each SerializationType constant (0, 1, 2) in an Underlying holding its int value, so it
 * can be handled as the framework's Enum type. A constant reaches its int through mUnderlyingValue
 * or toUnderlying. An int goes back through toEnum, which needs an exact match, or toEnumSet,
 * which tests bits. isFlags reports false. Equality and hashing compare the exact class and mValue
 * only.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public enum SerializationType
{
    SerializeSetProperties(0),
    SerializeDirtyProperties(1),
    CompatibilityMode(2);

    /**
     * This is the constant's shared Underlying. Since mValue is public and mutable, writing to it
     * would alter this constant for every caller.
     */
    public final SerializationType.Underlying mUnderlyingValue;
    SerializationType(int value)
    {
        mUnderlyingValue = new SerializationType.Underlying(value);;
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public static final int SerializeSetProperties = 0;
        public static final int SerializeDirtyProperties = 1;
        public static final int CompatibilityMode = 2;
        /**
         * There is no range check, so a value like 3 can be stored and later makes toEnum throw.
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
         * assign copies the value, so this object does not share state with the constant's own
         * instance.
         */
        public Underlying(SerializationType e)
        {
            assign(e.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
        {
            super._shallowCopyFrom(obj);
            // The cast throws ClassCastException when obj is not a SerializationType.Underlying.
            this.mValue = ((SerializationType.Underlying)obj).mValue;
            return this;
        }

        public SerializationType.Underlying assign(SerializationType.Underlying other)
        {
            Underlying temp = (Underlying)this._shallowCopyFrom(other);
            return temp;
        }

        public SerializationType.Underlying cloneUnderlying()
        {
            return (Underlying)this._memberwiseClone();
        }

        public static SerializationType.Underlying create(
            int value)
        {
            return new Underlying(value);
        }

        public static int getValue(SerializationType.Underlying val)
        {
            return val.mValue;
        }


        public static int getEnumValue(
            com.belnevo.sfxnet.System.Enum val)
        {
            // Passing another Enum type throws ClassCastException.
            return SerializationType.Underlying.getValue((Underlying)val);
        }

        public static int getObjectValue(
            com.belnevo.sfxnet.System.Object val)
        {
            return SerializationType.Underlying.getValue((Underlying)val);
        }

        public boolean isFlags()
        {
            return false;
        }

        public static SerializationType.Underlying toUnderlying(final SerializationType e)
        {
            return e.mUnderlyingValue;
        }

        /**
         * Values are ORed, so {SerializeDirtyProperties, CompatibilityMode} gives 1|2 = 3, which
         * no single constant holds. An empty set gives 0, the value of SerializeSetProperties.
         */
        public static SerializationType.Underlying combine(EnumSet<SerializationType> input)
        {
            int temp = 0;
            for (SerializationType e:input)
            {
                temp |= e.mUnderlyingValue.mValue;
            }
            return new Underlying(temp);
        }

        /**
         * The match must be exact. Inputs like 3 or -1 throw IllegalArgumentException.
         */
        public static SerializationType toEnum(SerializationType.Underlying input)
        {
            for (SerializationType e : SerializationType.values())
                if (e.mUnderlyingValue.mValue == input.mValue)
                    return e;
            throw new IllegalArgumentException();
        }

        /**
         * Constants are tested in declaration order. Tracing 2: SerializeSetProperties (0)
         * matches, SerializeDirtyProperties (1&2=0) is skipped, and CompatibilityMode (2) matches,
         * giving {SerializeSetProperties, CompatibilityMode}. Tracing 3 adds all three constants.
         */
        public static EnumSet<SerializationType> toEnumSet(SerializationType.Underlying input)
        {
            SerializationType[] list = SerializationType.values();
            Arrays.sort(list);
            EnumSet<SerializationType> enumset = EnumSet.noneOf(SerializationType.class);
            int temp = input.mValue;
            for (SerializationType e : list)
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
            return SerializationType.Underlying.toEnum(this);
        }

        @Override
        public EnumSet<?> toEnumSetValue()
        {
            return SerializationType.Underlying.toEnumSet(this);
        }

        @Override
        protected boolean equalsImpl(com.belnevo.sfxnet.System.Object compareTo)
        {
            boolean flagResult = false;
            if (compareTo == null)
                flagResult = false;
            else
            {
                // A different class is never equal, even with the same mValue.
                if (!compareTo.getClass().equals(SerializationType.Underlying.class))
                    flagResult = false;
                else
                {
                    flagResult = (this.mValue == ((SerializationType.Underlying)compareTo).mValue);
                }
            }
            return flagResult;
        }

        @Override
        protected int hashCodeImpl()
        {
            // Objects equal by equalsImpl share both the class and the value, so their hashes
            // agree.
            return SerializationType.Underlying.class.hashCode() + this.mValue;
        }

        public static Assembly GetAssembly()
        {
            // A fresh assembly object is returned on each call.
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
