/*
 * Defines output writer flags with explicit single-bit values from 0x1 to 0x8000, none of them
 * zero, and a mutable Underlying integer box that fits the sfxnet Enum base type. Underlying
 * reports isFlags as true. combine ORs a set into one integer, toEnumSet splits an integer back
 * into the constants whose bits are set, and toEnum accepts only an integer equal to one constant.
 * Because no constant is 0, the default Underlying and an empty combine both give a value that
 * toEnum rejects and toEnumSet turns into an empty set. Equality and hashing use only the integer.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public enum OutputWriterFlags
{
  MoveStream( 0x1 ),
  Paint( 0x2 ),
  ImageMap( 0x4 ),
  Native( 0x8 ),
  Enhancer( 0x40 ),
  OwnStream( 0x80 ),
  MemStream( 0x100 ),
  BuiltIn( 0x200 ),
  AjaxUI( 0x400 ),
  NoStream( 0x2000 ),
  RichClient( 0x4000 ),
  Cloneable( 0x8000 );

  private OutputWriterFlags( int value )
  {
    // Explicit values keep each flag's bit fixed even if constants are reordered.
    mUnderlyingValue = new OutputWriterFlags.Underlying( value );
  }

  public final OutputWriterFlags.Underlying mUnderlyingValue;

  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {
    public Underlying()
    {
      this( 0 );
    }

    public Underlying( int value )
    {
      mValue = value;
    }

    public Underlying( OutputWriterFlags value )
    {
      // Copies the constant's integer into this new instance, so editing it never changes the
      // constant's shared box.
      copyFrom( value.mUnderlyingValue );
    }

    @Override
    public Object _shallowCopyFrom( Object i )
    {
      super._shallowCopyFrom( i );
      // Base state is copied first, then the integer; a source of another type fails the cast.
      mValue = ( (Underlying)i ).mValue;
      return this;
    }

    public Underlying copyFrom( Underlying other )
    {
      return ( Underlying)_shallowCopyFrom( other );
    }

    public Underlying copy()
    {
      // Returns a separate clone, not this, so callers can mutate the result.
      return (Underlying)_memberwiseClone();
    }

    public static Underlying ofInt( int value)
    {
      return new Underlying( value );
    }
    
    public static int getValue(Underlying flags)
    {
      return flags.mValue;
    }
  
    public static int toInt( com.belnevo.sfxnet.System.Enum flags)
    {
      // The cast throws ClassCastException for an Enum that is not this Underlying type.
      return getValue( (Underlying)flags );
    }

    public static int objectToInt( Object o )
    {
      return getValue( (Underlying)o );
    }

    public boolean isFlags()
    {
      return true;
    }

    public static Underlying getUnderlying( OutputWriterFlags value )
    {
      return value.mUnderlyingValue;
    }

    public static Underlying combine( EnumSet<OutputWriterFlags> flagsSet )
    {
      int flagsValue = 0;
      for ( OutputWriterFlags flag : flagsSet )
      {
        // For {MoveStream, Enhancer, Cloneable} the OR gives 0x8041; an empty set gives 0.
        flagsValue |= flag.mUnderlyingValue.mValue;
      }
      
      return new Underlying( flagsValue );
    }

    public static OutputWriterFlags toEnum( Underlying flags )
    {
      for ( OutputWriterFlags flag : OutputWriterFlags.values() )
      {
        // 0x8041 matches no single constant and reaches the exception, as does 0.
        if ( flag.mUnderlyingValue.mValue == flags.mValue )
        {
          return flag;
        }
      }

      throw new IllegalArgumentException();
    }

    public static EnumSet<OutputWriterFlags> toEnumSet( Underlying flags )
    {
      OutputWriterFlags[] allFlags = OutputWriterFlags.values();
      int[] allFlagValues = new int[allFlags.length];
      for ( int flagIndex = 0; flagIndex < allFlagValues.length; ++flagIndex )
      {
        allFlagValues[flagIndex] = allFlags[flagIndex].mUnderlyingValue.mValue;
      }

      // Sorting ascending and looping downward tests the highest bits first.
      Arrays.sort( allFlagValues );
      
      EnumSet<OutputWriterFlags> result = EnumSet.noneOf( OutputWriterFlags.class );
      
      int flagsLeft = flags.mValue;
      for ( int flagValueIndex = allFlagValues.length - 1; flagValueIndex >= 0; --flagValueIndex )
      {
        int flagValue = allFlagValues[flagValueIndex];

        // For 0x8041: 0x8000 matches leaving 0x41, every value down to 0x80 fails, 0x40 matches
        // leaving 0x1, 0x8 to 0x2 fail, and 0x1 matches, giving {MoveStream, Enhancer, Cloneable}.
        if ( ( flagValue & flagsLeft ) == flagValue )
        {
          // Bits with no constant, such as 0x10 or 0x1000, are never subtracted and are dropped
          // from the result silently.
          flagsLeft -= flagValue;

          for ( OutputWriterFlags flag : allFlags )
          {
            // Maps the matched integer back to the constant carrying it.
            if ( flag.mUnderlyingValue.mValue == flagValue )
            {
              result.add( flag );
              break;
            }
          }
        }
      }

      return result;
    }

    public Enum<?> asEnum()
    {
      return toEnum( this );
    }

    public EnumSet<?> asEnumSet()
    {
      return toEnumSet( this );
    }

    protected boolean equalsValue( Object other )
    {
      if ( other == null )
      {
        return false;
      }

      // Exact class comparison; a subclass instance never compares equal.
      if ( !other.getClass().equals( Underlying.class ) )
      {
        return false;
      }

      return this.mValue == ( (Underlying)other ).mValue;
    }

    protected int computeHash()
    {
      // Equal integers give equal hashes, matching equalsValue.
      return Underlying.class.hashCode() + this.mValue;
    }

    public static Assembly GetAssembly()
    {
      return new BelneVo_WebForms_Base_8();
    }
    
    public com.belnevo.sfxnet.System.Enum toEnumCopy()
    {
      return copy();
    }
    
    public CopyHandle toCopy()
    {
      return copy();
    }
    
    /**
     * Public and mutable; the constants expose their boxes through getUnderlying and
     * mUnderlyingValue, so writing here can change a constant's value.
     */
    public int mValue;
    public static final int MoveStream = 0x1;
    public static final int Paint = 0x2;
    public static final int ImageMap = 0x4;
    public static final int Native = 0x8;
    public static final int Enhancer = 0x40;
    public static final int OwnStream = 0x80;
    public static final int MemStream = 0x100;
    public static final int BuiltIn = 0x200;
    public static final int AjaxUI = 0x400;
    public static final int NoStream = 0x2000;
    public static final int RichClient = 0x4000;
    public static final int Cloneable = 0x8000;
  }
}
