/*
 * Defines a three-value choice (Visible, Hidden, None) paired with a mutable Underlying integer
 * box that fits the sfxnet Enum base type. Each constant's integer is its ordinal, giving 0, 1 and
 * 2, which match the static int constants at the end of Underlying. Underlying converts between
 * ints, the Java constants and EnumSets, copies itself, and compares and hashes by its integer
 * alone. isFlags reports false, yet combine and toEnumSet still treat the integers as bits, with
 * the effects traced below.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public enum MenuItemRightImageMode
{
  Visible,
  Hidden,
  None;

  private MenuItemRightImageMode()
  {
    // The value comes from ordinal(), so reordering or inserting constants changes their integers
    // and breaks the match with the static constants in Underlying.
    mUnderlyingValue = new MenuItemRightImageMode.Underlying( ordinal() );
  }

  public final MenuItemRightImageMode.Underlying mUnderlyingValue;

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

    public Underlying( MenuItemRightImageMode value )
    {
      // The constant's integer is copied into this new box, so later changes to this instance
      // leave the constant's shared Underlying untouched.
      copyFrom( value.mUnderlyingValue );
    }

    @Override
    public Object _shallowCopyFrom( Object i )
    {
      super._shallowCopyFrom( i );
      // Base state is copied first, then the integer; the cast throws ClassCastException if the
      // source is another type.
      mValue = ( (Underlying)i ).mValue;
      return this;
    }

    public Underlying copyFrom( Underlying other )
    {
      return ( Underlying)_shallowCopyFrom( other );
    }

    public Underlying copy()
    {
      // Returns a new instance via memberwise clone rather than this, so callers may mutate it
      // freely.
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
      return false;
    }

    public static Underlying getUnderlying( MenuItemRightImageMode value )
    {
      return value.mUnderlyingValue;
    }

    public static Underlying combine( EnumSet<MenuItemRightImageMode> flagsSet )
    {
      int flagsValue = 0;
      for ( MenuItemRightImageMode flag : flagsSet )
      {
        // Visible contributes 0 to the OR, so {Visible, Hidden} and {Hidden} both combine to 1,
        // and {Hidden, None} combines to 3, which matches no constant.
        flagsValue |= flag.mUnderlyingValue.mValue;
      }
      
      return new Underlying( flagsValue );
    }

    public static MenuItemRightImageMode toEnum( Underlying flags )
    {
      for ( MenuItemRightImageMode flag : MenuItemRightImageMode.values() )
      {
        // Only an exact match succeeds; a value such as 3 from combine falls through to the
        // exception.
        if ( flag.mUnderlyingValue.mValue == flags.mValue )
        {
          return flag;
        }
      }

      throw new IllegalArgumentException();
    }

    public static EnumSet<MenuItemRightImageMode> toEnumSet( Underlying flags )
    {
      MenuItemRightImageMode[] allFlags = MenuItemRightImageMode.values();
      int[] allFlagValues = new int[allFlags.length];
      for ( int flagIndex = 0; flagIndex < allFlagValues.length; ++flagIndex )
      {
        allFlagValues[flagIndex] = allFlags[flagIndex].mUnderlyingValue.mValue;
      }

      // Values are sorted ascending so the loop below can test them from highest to lowest,
      // letting larger bit patterns claim their bits first.
      Arrays.sort( allFlagValues );
      
      EnumSet<MenuItemRightImageMode> result = EnumSet.noneOf( MenuItemRightImageMode.class );
      
      int flagsLeft = flags.mValue;
      for ( int flagValueIndex = allFlagValues.length - 1; flagValueIndex >= 0; --flagValueIndex )
      {
        int flagValue = allFlagValues[flagValueIndex];

        // A zero value passes this test for any input, so Visible appears in every result; for 3
        // the walk takes None (2) leaving 1, then Hidden (1) leaving 0, then Visible, giving all
        // three.
        if ( ( flagValue & flagsLeft ) == flagValue )
        {
          // Subtraction is exact here because the test above proved every bit of flagValue is
          // still set in flagsLeft.
          flagsLeft -= flagValue;

          // Maps the matched integer back to the first constant carrying it.
          for ( MenuItemRightImageMode flag : allFlags )
          {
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

      // Exact class comparison, so instances of any subclass never compare equal.
      if ( !other.getClass().equals( Underlying.class ) )
      {
        return false;
      }

      return this.mValue == ( (Underlying)other ).mValue;
    }

    protected int computeHash()
    {
      // Equal integers give equal hashes, consistent with equalsValue.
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
     * Public and mutable; the constants' own boxes share this field, so writing through
     * getUnderlying changes the constant's value.
     */
    public int mValue;
    public static final int Visible = 0x0;
    public static final int Hidden = 0x1;
    public static final int None = 0x2;
  }
}
