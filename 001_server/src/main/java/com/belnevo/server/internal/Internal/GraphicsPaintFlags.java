/*
 * Maps a one-flag enum onto an int-backed value object, so flag sets can travel as plain integers
 * and be turned back into enum form. Each constant owns one Underlying, built when the enum loads.
 * combine ORs a set into a new Underlying, toFlags looks up the constant with exactly that value,
 * and toFlagSet splits a value into every constant whose bits it holds. Equality and hashing in
 * Underlying use only the exact class and mValue.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum GraphicsPaintFlags
{
    UseEffects(1);
    
    private GraphicsPaintFlags(int _value)
    {
        // Each constant gets its own Underlying, and underlyingOf hands out this shared instance,
        // so writing its public mValue would change the constant's value for every caller.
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
        
        public Underlying(GraphicsPaintFlags _enum)
        {
            // Copies the int out of the constant's shared instance, so later changes to this
            // object leave the constant untouched.
            assignFrom(_enum.mUnderlyingValue);
        }
        
        @Override()
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _other)
        {
            super._shallowCopyFrom(_other);
            // Throws ClassCastException when _other is not an Underlying, after the base copy has
            // already run.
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
        
        public static Underlying underlyingOf(GraphicsPaintFlags _enum)
        {
            return _enum.mUnderlyingValue;
        }
        
        // Ors together the values of all flags in the set.
        public static Underlying combine(EnumSet<GraphicsPaintFlags> _flags)
        {
            int res = 0;
            for (GraphicsPaintFlags f : _flags)
                res |= f.mUnderlyingValue.mValue;
            // An empty set yields 0, and {UseEffects} yields 1.
            return new Underlying(res);
        }
        
        public static GraphicsPaintFlags toFlags(Underlying _value)
        {
            GraphicsPaintFlags[] res = GraphicsPaintFlags.values();
            for (int i = 0; i < res.length; i++)
                if (res[i].mUnderlyingValue.mValue == _value.mValue)
                    return res[i];
            // Only an exact match succeeds, so 0 or any value other than 1 throws
            // IllegalArgumentException here. For 0, toFlagSet returns an empty set instead.
            throw new IllegalArgumentException();
        }
        
        // Collects every flag whose bits are all set in the value.
        public static EnumSet<GraphicsPaintFlags> toFlagSet(Underlying _value)
        {
            GraphicsPaintFlags[] all = GraphicsPaintFlags.values();
            // values() already comes in declaration order and enums sort by ordinal, so the loop
            // checks flags in declared order.
            Arrays.sort(all);
            EnumSet<GraphicsPaintFlags> res = EnumSet.noneOf(GraphicsPaintFlags.class);
            int intValue = _value.mValue;
            for (GraphicsPaintFlags e : all)
            {
                if ((e.mUnderlyingValue.mValue & intValue) == e.mUnderlyingValue.mValue)
                {
                    // Subtracting the matched bits leaves later flags only the bits not yet
                    // claimed. For 3, UseEffects matches, and the leftover bit 2 maps to no flag
                    // and is dropped.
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
            // Requires the exact class, so a subclass of Underlying is never equal, even with the
            // same mValue.
            if (!(_value.getClass().equals(Underlying.class)))
                return false;
            return mValue == ((Underlying)_value).mValue;
        }
        
        @Override()
        protected int valueHash()
        {
            // Uses the same two inputs as valueEquals, so equal values hash alike.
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
         * Same number as the enum constant, but usable where Java needs a compile-time constant,
         * such as a switch case label.
         */
        public static final int UseEffects = 1;
        
        public boolean isPaint()
        {
            return false;
        }
        
        public int mValue;
    }
}
