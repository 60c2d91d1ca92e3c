/*
 * Gives each ErrorDisplay constant an int bit flag, held in the nested Underlying class, a
 * flags-enum wrapper on the sfxnet Enum base. The private constructor wraps each constant's int in
 * its own Underlying. Underlying then converts between a raw int, a single constant and an EnumSet
 * through combine, toEnum and toEnumSet. None and Default share the value 0, and All is 0x7FFF,
 * which covers every single-bit flag. The copy helpers all go through _shallowCopyFrom, which
 * carries mValue across.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.sfxnet.internal.CopyHandle;

public enum ErrorDisplay
{
    /// <summary>
    /// Nothing should be shown.
    /// </summary>
    None(Underlying.None),

    /// <summary>
    /// A url to a description page.
    /// </summary>
    ExplanationUrl(Underlying.ExplanationUrl),

    /// <summary>
    /// A description.
    /// </summary>
    Description(Underlying.Description),

    /// <summary>
    /// The exception string.
    /// </summary>
    Exception(Underlying.Exception),

    /// <summary>
    /// The exception's inner exception.
    /// </summary>
    InnerException(Underlying.InnerException),

    /// <summary>
    /// The exception's stack trace.
    /// </summary>
    StackTrace(Underlying.StackTrace),

    /// <summary>
    /// The default state.
    /// </summary>
    Default(Underlying.Default),

    /// <summary>
    /// All the ErrorDisplay enum values.
    /// </summary>
    All(Underlying.All);

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        public Underlying()
        {
            mValue = 0;
        }
        
        public Underlying(ErrorDisplay errorDisplay)
        {
            // The new instance takes the constant's value through _shallowCopyFrom, so it is a
            // separate object from the constant's own Underlying.
            copyFromUnderlying(errorDisplay.mUnderlyingValue);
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
            // The base copy runs first, then mValue is copied; the cast throws ClassCastException
            // for any object that is not an Underlying.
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
        
        public static Underlying fromDisplay(ErrorDisplay value)
        {
            // Returns the constant's own shared instance and not a copy, so writing its public
            // mValue changes the value seen through that constant.
            return value.mUnderlyingValue;
        }

        /**
         * Bits are ORed, so duplicates change nothing and an empty set gives 0; for example,
         * {ExplanationUrl, Exception} gives 1 | 4 = 5.
         */
        public static Underlying combine(java.util.EnumSet<ErrorDisplay> values)
        {
            int combinedValue = 0;

            for (ErrorDisplay s : values)
            {
                combinedValue |= s.mUnderlyingValue.mValue;
            }

            return Underlying.of(combinedValue);
        }

        /**
         * Returns the first constant in declaration order whose value matches exactly, so 0 gives
         * None rather than Default. A mixed value such as 3 matches no constant and throws.
         */
        public static ErrorDisplay toEnum(Underlying value)
        {
            for (ErrorDisplay s : ErrorDisplay.values())
            {
                if (s.mUnderlyingValue.mValue == value.mValue)
                {
                    return s;
                }
            }

            throw new IllegalArgumentException(); 
        }

        public static java.util.EnumSet<ErrorDisplay> toEnumSet(Underlying value)
        {
            ErrorDisplay[] ar = ErrorDisplay.values();
            // Enum sorting uses ordinal order, so flags are tested in declaration order, ending
            // with All.
            java.util.Arrays.sort(ar);

            java.util.EnumSet<ErrorDisplay> rv = java.util.EnumSet.noneOf(ErrorDisplay.class);

            int remain = value.mValue;

            for (ErrorDisplay s : ar)
            {
                // A constant is kept when all its bits are still in remain, and a zero value
                // always passes this test. For example, 3 yields {None, ExplanationUrl,
                // Description, Default}. For 0x7FFF, remain is 0x7FE0 by the time All is tested,
                // so All is not added.
                if ((remain&s.mUnderlyingValue.mValue) == s.mUnderlyingValue.mValue)
                {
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
/// Nothing should be shown.
/// </summary>
        public static final int None = 0;

/// <summary>
/// A url to a description page.
/// </summary>
        public static final int ExplanationUrl = 1;

/// <summary>
/// A description.
/// </summary>
        public static final int Description = 2;

/// <summary>
/// The exception string.
/// </summary>
        public static final int Exception = 4;

/// <summary>
/// The exception's inner exception.
/// </summary>
        public static final int InnerException = 8;

/// <summary>
/// The exception's stack trace.
/// </summary>
        public static final int StackTrace = 0x10;

/// <summary>
/// The default state.
/// </summary>
        public static final int Default = 0;

/// <summary>
/// All the ErrorDisplay enum values.
/// </summary>
        public static final int All = 0x7FFF;
    
        protected boolean isEqualTo(com.belnevo.sfxnet.System.Object other)
        {
            if (other == null)
            {
                return false;
            }
            
            // The class must match exactly, so a subclass of Underlying never compares equal.
            if (!other.getClass().equals(Underlying.class))
            {
                return false;
            }
            
            return mValue == ((Underlying)other).mValue;
        }
        
        protected int valueHash()
        {
            return mValue + Underlying.class.hashCode();
        }
        
        public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
        {
            return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
        }
    }
    
    private ErrorDisplay(int value)
    {
        // The Underlying int fields are compile-time constants, so the enum constant arguments can
        // read them while the enum is initialized.
        mUnderlyingValue = new ErrorDisplay.Underlying(value);
    }
    
    public final Underlying mUnderlyingValue;
}
