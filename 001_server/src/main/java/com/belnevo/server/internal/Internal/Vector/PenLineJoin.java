/*
 * Line join styles, each paired with an integer wrapper, Underlying, that the framework's Enum
 * type handles. Underlying moves between the integer, the Java constant and an EnumSet. Its
 * equality and hash depend only on the held number, so separate wrappers with equal values match.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public enum PenLineJoin
{
   Miter(0),
   Bevel(1),
   Round(2);

  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {
    public static final int Miter = 0;
    public static final int Bevel = 1;
    public static final int Round = 2;

    public Underlying()
    {
      this(0);
    }

    public Underlying(int v)
    {
      mValue = v;
    }

    public Underlying(PenLineJoin v)
    {
      // Takes the number from the constant's wrapper by copying, so this new instance stays
      // separate.
      this.assign(v.mUnderlyingValue);
    }

    /** Get the value as a plain integer */
    public static int getValue(Underlying upper)
    {
      return upper.mValue;
    }

    /** Convert an Enum to an integer */
    public static int enumToInt(com.belnevo.sfxnet.System.Enum enum0)
    {
      return Underlying.getValue((Underlying)enum0);
    }

    /** Convert an Object to an integer */
    public static int objectToInt(com.belnevo.sfxnet.System.Object object)
    {
      return Underlying.getValue((Underlying)object);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
    {
      super._shallowCopyFrom(other);
      mValue = ((Underlying)other).mValue;
      return this;
    }

    public Underlying assign(Underlying other)
    {
      // Writes the other value into this instance and returns it; the receiver itself changes.
      return (Underlying)_shallowCopyFrom(other);
    }

    public Underlying copy()
    {
      return (Underlying)this._memberwiseClone();
    }

    public boolean isFlagSet()
    {
      // Join styles are single choices, not combinable flags.
      return false;
    }

    public static Underlying fromInt(int v)
    {
      return new Underlying(v);
    }

    public com.belnevo.sfxnet.System.Enum asEnum()
    {
      return copy();
    }

    public static Assembly GetAssembly()
    {
      return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
    }

    public static PenLineJoin fromUnderlying(Underlying in)
    {
      // Finds the constant whose integer matches; a value with no constant, for example 7, raises
      // IllegalArgumentException.
      for (PenLineJoin enumVal: PenLineJoin.values())
      {
        if (enumVal.mUnderlyingValue.mValue == in.mValue)
        {
          return enumVal;
        }
      }

      throw new IllegalArgumentException();
    }

    public static Underlying toUnderlying(PenLineJoin in)
    {
      return in.mUnderlyingValue;
    }

    public java.lang.Enum<?> toEnum()
    {
      return fromUnderlying(this);
    }

    public static EnumSet<PenLineJoin> toEnumSet(Underlying in)
    {
      PenLineJoin[] fwd = PenLineJoin.values();
      // Sorting an enum array follows declaration order, which here is also ascending value order.
      Arrays.sort(fwd);

      EnumSet<PenLineJoin> out = EnumSet.noneOf(PenLineJoin.class);

      int bitCount = in.mValue;

      for (PenLineJoin enumEntry : fwd)
      {
        // A constant is included when its bits are all set in the remaining value. Miter's 0
        // always passes, so 1 yields Miter and Bevel, and 3 yields every join.
        if ((enumEntry.mUnderlyingValue.mValue & bitCount) == enumEntry.mUnderlyingValue.mValue)
        {
          bitCount -= enumEntry.mUnderlyingValue.mValue;

          out.add(enumEntry);
        }
      }

      return out;
    }

    public java.util.EnumSet<?> toFlagSet()
    {
      return toEnumSet(this);
    }

    public static Underlying combine(EnumSet<PenLineJoin> enumSet)
    {
      int flags = 0;

      for (PenLineJoin enumVal : enumSet)
      {
        // Combines by OR, so Bevel plus Round gives 3.
        flags |= enumVal.mUnderlyingValue.mValue;
      }

      return new Underlying(flags);
    }

    protected boolean valueEquals(com.belnevo.sfxnet.System.Object other)
    {
      // Equality needs a non-null object of exactly this class with the same number.
      if (other == null)
      {
        return false;
      }
      else if (!other.getClass().equals(Underlying.class))
      {
        return false;
      }

      return mValue == ((Underlying)other).mValue;
    }

    protected int valueHash()
    {   
      // The class hash plus the value keeps equal values at equal hashes.
      return Underlying.class.hashCode() + mValue; 
    }

    public CopyHandle asCopy()
    {
      return copy();
    }

    public int mValue;
  }

  public final Underlying mUnderlyingValue;

  PenLineJoin(int v)
  {
    // Each constant holds a single wrapper, which toUnderlying hands out as is.
    mUnderlyingValue = new Underlying(v);
  }
}
