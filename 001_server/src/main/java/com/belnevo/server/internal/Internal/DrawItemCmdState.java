package com.belnevo.server.internal.Internal;

import com.belnevo.sfxnet.internal.CopyHandle;

/**
 * Flags enum. Each constant wraps one bit value from Underlying, and Underlying carries combined
 * values.
 */
public enum DrawItemCmdState
{
    /// <summary>
    /// The None state (the default).
    /// </summary>
    None(Underlying.None),
    
    /// <summary>
    /// The button is selected.
    /// </summary>
    Selected(Underlying.Selected),
    
    /// <summary>
    /// The button is grayed.
    /// </summary>
    Grayed(Underlying.Grayed),
    
    /// <summary>
    /// The button is disabled.
    /// </summary>
    Disabled(Underlying.Disabled),
    
    /// <summary>
    /// The button is checked.
    /// </summary>
    Checked(Underlying.Checked),
    
    /// <summary>
    /// The button has the focus.
    /// </summary>
    Focus(Underlying.Focus),
    
    /// <summary>
    /// The button is the Default button.
    /// </summary>
    Default(Underlying.Default),
    
    /// <summary>
    /// The button represents the combo box edit control.
    /// </summary>
    ComboBoxEdit(Underlying.ComboBoxEdit),
    
    /// <summary>
    /// The button is a toolbar button.
    /// </summary>
    Toolbar(Underlying.Toolbar),
    
    /// <summary>
    /// The button is highlighted.
    /// </summary>
    Highlighted(Underlying.Highlighted);
    
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public Underlying()
        {
            mValue = 0;
        }
        
        public Underlying(DrawItemCmdState state)
        {
            // Copies the value out of the constant's shared instance, so later changes to this
            // object leave the constant alone.
            copyFromUnderlying(state.mUnderlyingValue);
        }
        
        public Underlying copyFromUnderlying(Underlying from)
        {
            return (Underlying)_shallowCopyFrom(from);
        }
        
        public Underlying duplicate()
        {
            return (Underlying)_memberwiseClone();
        }
        
        public Underlying(int value)
        {
            mValue = value;
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _obj)
        {
            super._shallowCopyFrom(_obj);
            this.mValue = ((Underlying)_obj).mValue;
            return this;
        }

        public CopyHandle copyAsUnderlying() { return duplicate(); }

        public static Underlying of(int value) { return new Underlying(value); }
        public static int getValue(Underlying value) { return value.mValue; }
        public int mValue;
        public static int valueOfEnum(com.belnevo.sfxnet.System.Enum object) { return getValue((Underlying)object); }
        public static int valueOfObject(com.belnevo.sfxnet.System.Object object) { return getValue((Underlying)object); }
        
        public boolean isFlagsEnum() { return true; }
        
        public com.belnevo.sfxnet.System.Enum copyAsEnum()
        {
            return duplicate();
        }
        
        public static Underlying fromState(DrawItemCmdState value)
        {
            // Returns the constant's own instance, not a copy.
            return value.mUnderlyingValue;
        }

        /**
         * ORs the bits of every member together. An empty set gives 0, which is None; for example,
         * {Selected, Focus} gives 0x11.
         */
        public static Underlying combine(java.util.EnumSet<DrawItemCmdState> values)
        {
            int combinedValue = 0;

            for (DrawItemCmdState s : values)
            {
                combinedValue |= s.mUnderlyingValue.mValue;
            }

            return Underlying.of(combinedValue);
        }

        /**
         * Needs an exact match with a single constant. 0 gives None, and a combined value such as
         * 0x11 throws IllegalArgumentException.
         */
        public static DrawItemCmdState toEnum(Underlying value)
        {
            for (DrawItemCmdState s : DrawItemCmdState.values())
            {
                if (s.mUnderlyingValue.mValue == value.mValue)
                {
                    return s;
                }
            }

            throw new IllegalArgumentException(); 
        }

        public static java.util.EnumSet<DrawItemCmdState> toEnumSet(Underlying value)
        {
            DrawItemCmdState[] ar = DrawItemCmdState.values();
            // Enum sorting follows declaration order, and the constants are declared in ascending
            // value order.
            java.util.Arrays.sort(ar);

            java.util.EnumSet<DrawItemCmdState> rv = java.util.EnumSet.noneOf(DrawItemCmdState.class);

            int remain = value.mValue;

            for (DrawItemCmdState s : ar)
            {
                // Adds a constant only when all of its bits are still set. None is 0, so it passes
                // every time and appears in every result. Bits without a constant, such as 0x40,
                // are ignored. For example, 0x2011 gives {None, Selected, Focus, Toolbar}.
                if ((remain&s.mUnderlyingValue.mValue) == s.mUnderlyingValue.mValue)
                {
                    // The bits are known to be set here, so subtracting them clears exactly those
                    // bits.
                    remain -= s.mUnderlyingValue.mValue;
                    rv.add(s);
                }
            }

            return rv;
        }
        
        public Enum<?> asEnum()
        {
            return toEnum(this);
        }
        public java.util.EnumSet<?> asEnumSet()
        {
            return toEnumSet(this);
        }  
        
/// <summary>
/// The None state (the default).
/// </summary>
        public static final int None = 0;

/// <summary>
/// The button is selected.
/// </summary>
        public static final int Selected = 1;

/// <summary>
/// The button is grayed.
/// </summary>
        public static final int Grayed = 2;

/// <summary>
/// The button is disabled.
/// </summary>
        public static final int Disabled = 4;

/// <summary>
/// The button is checked.
/// </summary>
        public static final int Checked = 8;

/// <summary>
/// The button has the focus.
/// </summary>
        public static final int Focus = 0x10;

/// <summary>
/// The button is the Default button.
/// </summary>
        public static final int Default = 0x20;

/// <summary>
/// The button represents the combo box edit control.
/// </summary>
        public static final int ComboBoxEdit = 0x1000;

/// <summary>
/// The button is a toolbar button.
/// </summary>
        public static final int Toolbar = 0x2000;

/// <summary>
/// The button is highlighted.
/// </summary>
        public static final int Highlighted = 0x4000;
    
        protected boolean isEqualTo(com.belnevo.sfxnet.System.Object other)
        {
            if (other == null)
            {
                return false;
            }
            
            // Requires the exact class, so an instance of a subclass never counts as equal.
            if (!other.getClass().equals(Underlying.class))
            {
                return false;
            }
            
            return mValue == ((Underlying)other).mValue;
        }
        
        protected int valueHash()
        {
            // Equal values give equal hashes, which matches isEqualTo.
            return mValue + Underlying.class.hashCode();
        }
        
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
        {
            return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
        }
    }
    
    private DrawItemCmdState(int value)
    {
        mUnderlyingValue = new DrawItemCmdState.Underlying(value);
    }
    
    public final Underlying mUnderlyingValue;
}
