/*
 * Wraps highlight states as an enum whose constants each carry an int-backed Underlying value.
 * None is 0, and On, Off, Pushed and Selected take the single bits 1, 2, 4 and 8. combine ORs a
 * set of constants into one Underlying, toFlags needs an exact value match to return a single
 * constant, and toFlagSet breaks a value into every constant whose bits it contains. Underlying
 * instances compare and hash by exact class plus mValue.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum HiliteFlags
{
    None(0),
    On(1),
    Off(2),
    Pushed(4),
    Selected(8);
    
    private HiliteFlags(int _value)
    {
        // underlyingOf returns this instance itself, so writing its public mValue would alter the
        // constant for every user.
        mUnderlyingValue = new Underlying(_value);
    }
    
    public final Underlying mUnderlyingValue;
    
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public Underlying()
        {
            this(0);
        }
        
        public Underlying(int _value)
        {
            mValue = _value;
        }
        
        public Underlying(HiliteFlags _enum)
        {
            // Takes the int from the constant's shared instance, so this new object can change
            // without affecting the constant.
            assignFrom(_enum.mUnderlyingValue);
        }
        
        @Override()
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _other)
        {
            super._shallowCopyFrom(_other);
            mValue = ((Underlying)_other).mValue;
            return this;
        }
        
        public Underlying assignFrom(Underlying _other)
        {
            return (Underlying)_shallowCopyFrom(_other);
        }
        
        public static Underlying fromValue(int _value)
        {
            return new Underlying(_value);
        }
        
        public static int getValue(Underlying _value)
        {
            return _value.mValue;
        }
        
        public static int getValue(com.belnevo.sfxnet.System.Enum _value)
        {
            return getValue((Underlying)_value);
        }
        
        public static int getValue(com.belnevo.sfxnet.System.Object _value)
        {
            return getValue((Underlying)_value);
        }
        
        public static Underlying underlyingOf(HiliteFlags _enum)
        {
            return _enum.mUnderlyingValue;
        }
        
        // Ors together the values of all flags in the set.
        public static Underlying combine(EnumSet<HiliteFlags> _flags)
        {
            int res = 0;
            for (HiliteFlags f : _flags)
                res |= f.mUnderlyingValue.mValue;
            // An empty set gives 0, and {On, Selected} gives 1 | 8 = 9.
            return new Underlying(res);
        }
        
        public static HiliteFlags toFlags(Underlying _value)
        {
            HiliteFlags[] res = HiliteFlags.values();
            for (int i = 0; i < res.length; i++)
                if (res[i].mUnderlyingValue.mValue == _value.mValue)
                    return res[i];
            // A combined value such as 9 matches no single constant and throws
            // IllegalArgumentException; toFlagSet is the method that accepts combinations.
            throw new IllegalArgumentException();
        }
        
        // Collects every flag whose bits are all set in the value.
        public static EnumSet<HiliteFlags> toFlagSet(Underlying _value)
        {
            HiliteFlags[] all = HiliteFlags.values();
            // Enums sort by ordinal, so this keeps the declared order None, On, Off, Pushed,
            // Selected.
            Arrays.sort(all);
            EnumSet<HiliteFlags> res = EnumSet.noneOf(HiliteFlags.class);
            int intValue = _value.mValue;
            for (HiliteFlags e : all)
            {
                // None has value 0, and 0 & v == 0 holds for every v, so None lands in every
                // result. Trace for 5: None is added, On matches (5 becomes 4), Off fails, Pushed
                // matches (4 becomes 0) and Selected fails, giving {None, On, Pushed}.
                if ((e.mUnderlyingValue.mValue & intValue) == e.mUnderlyingValue.mValue)
                {
                    intValue -= e.mUnderlyingValue.mValue;
                    res.add(e);
                }
            }
            return res;
        }
        
        public Enum<?> toEnum()
        {
            return toFlags(this);
        }
        
        public EnumSet<?> toSet()
        {
            return toFlagSet(this);
        }
        
        @Override()
        protected boolean valueEquals(com.belnevo.sfxnet.System.Object _value)
        {
            if (_value == null)
                return false;
            // Requires the exact class, so subclasses with the same mValue compare unequal.
            if (!(_value.getClass().equals(Underlying.class)))
                return false;
            return mValue == ((Underlying)_value).mValue;
        }
        
        @Override()
        protected int valueHash()
        {
            // Built from the same class and value that valueEquals checks, so equal values hash
            // alike.
            return Underlying.class.hashCode() + mValue;
        }
        
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
        
        @Override()
        public Underlying cloneAs()
        {
            return (Underlying)_memberwiseClone();
        }
        
        /**
         * These mirror the enum values as compile-time int constants, usable for example as switch
         * case labels.
         */
        public static final int None = 0;
        
        public static final int On = 1;
        
        public static final int Off = 2;
        
        public static final int Pushed = 4;
        
        public static final int Selected = 8;
        
        public boolean isHilite()
        {
            return true;
        }
        
        public int mValue;
    }
}
