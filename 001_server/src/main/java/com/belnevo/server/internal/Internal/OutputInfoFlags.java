/*
 * Defines output information flags with explicit bit values (None is 0, the others are single bits
 * from 0x1 to 0x400) and a mutable Underlying integer box that fits the sfxnet Enum base type.
 * Underlying reports isFlags as true. combine ORs a set into one integer, toEnumSet splits an
 * integer back into constants, and toEnum accepts only an integer equal to a single constant.
 * Copying, equality and hashing all work on the integer alone, and the static int constants repeat
 * the enum values for callers that need plain ints.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public enum OutputInfoFlags
{
  None( 0x0 ),
  RequiresImageMap( 0x1 ),
  DesignMode( 0x4 ),
  DelayedRendering( 0x8 ),
  Failed( 0x20 ),
  Postback( 0x100 ),
  ToolTips( 0x200 ),
  ContextMenus( 0x400 );

  private OutputInfoFlags( int value )
  {
    // Values are given explicitly rather than taken from ordinal(), so constants can be reordered
    // without changing their bits.
    mUnderlyingValue = new OutputInfoFlags.Underlying( value );
  }

  public final OutputInfoFlags.Underlying mUnderlyingValue;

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

    public Underlying( OutputInfoFlags value )
    {
      // The constant's integer is copied into this new box, leaving the constant's shared
      // Underlying untouched by later edits.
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
      // A new instance via memberwise clone, safe to mutate independently of the source.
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

    public static Underlying getUnderlying( OutputInfoFlags value )
    {
      return value.mUnderlyingValue;
    }

    public static Underlying combine( EnumSet<OutputInfoFlags> flagsSet )
    {
      int flagsValue = 0;
      for ( OutputInfoFlags flag : flagsSet )
      {
        // For {RequiresImageMap, Postback} the OR gives 0x101; None adds nothing.
        flagsValue |= flag.mUnderlyingValue.mValue;
      }
      
      return new Underlying( flagsValue );
    }

    public static OutputInfoFlags toEnum( Underlying flags )
    {
      for ( OutputInfoFlags flag : OutputInfoFlags.values() )
      {
        // Only single constants match, so 0x101 from combine falls through to the exception; use
        // toEnumSet for combined values.
        if ( flag.mUnderlyingValue.mValue == flags.mValue )
        {
          return flag;
        }
      }

      throw new IllegalArgumentException();
    }

    public static EnumSet<OutputInfoFlags> toEnumSet( Underlying flags )
    {
      OutputInfoFlags[] allFlags = OutputInfoFlags.values();
      int[] allFlagValues = new int[allFlags.length];
      for ( int flagIndex = 0; flagIndex < allFlagValues.length; ++flagIndex )
      {
        allFlagValues[flagIndex] = allFlags[flagIndex].mUnderlyingValue.mValue;
      }

      // Sorted ascending, then walked from the top, so the highest bits are tested first.
      Arrays.sort( allFlagValues );
      
      EnumSet<OutputInfoFlags> result = EnumSet.noneOf( OutputInfoFlags.class );
      
      int flagsLeft = flags.mValue;
      for ( int flagValueIndex = allFlagValues.length - 1; flagValueIndex >= 0; --flagValueIndex )
      {
        int flagValue = allFlagValues[flagValueIndex];

        // For 0x101: 0x400 and 0x200 fail, 0x100 matches leaving 0x1, 0x20, 0x8 and 0x4 fail, 0x1
        // matches leaving 0, and 0x0 always passes, giving {None, RequiresImageMap, Postback}.
        if ( ( flagValue & flagsLeft ) == flagValue )
        {
          // Bits with no constant, such as 0x2, are never subtracted and are left out of the
          // result without error.
          flagsLeft -= flagValue;

          for ( OutputInfoFlags flag : allFlags )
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
     * Public and mutable; the constants' own boxes expose this field too, so writing through
     * getUnderlying alters a constant's value.
     */
    public int mValue;
    public static final int None = 0x0;
    public static final int RequiresImageMap = 0x1;
    public static final int DesignMode = 0x4;
    public static final int DelayedRendering = 0x8;
    public static final int Failed = 0x20;
    public static final int Postback = 0x100;
    public static final int ToolTips = 0x200;
    public static final int ContextMenus = 0x400;
  }
}
