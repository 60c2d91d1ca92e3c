/*
 * Line cap styles, each tied to an integer wrapper, Underlying, that the framework's Enum type
 * works with. Underlying converts between the integer, the Java constant and an EnumSet. It
 * compares and hashes by value, so two wrappers holding the same number are equal.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.Arrays;
import java.util.EnumSet;

public enum PenLineCap
{
  Flat(0),
  Square(1),
  Round(2);

  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {
    public static final int Flat = 0;
    public static final int Square = 1;
    public static final int Round = 2;

    public Underlying()
    {
      this(0);
    }

    public Underlying(int v)
    {
      mValue = v;
    }

    public Underlying(PenLineCap v)
    {
      // Copies the value from the constant's own wrapper instead of sharing that instance.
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
      // Copies the value into this instance and returns it, so assign changes the receiver.
      return (Underlying)_shallowCopyFrom(other);
    }

    public Underlying copy()
    {
      return (Underlying)this._memberwiseClone();
    }

    public boolean isFlagSet()
    {
      // These styles are plain values, not flags.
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

    public static PenLineCap fromUnderlying(Underlying in)
    {
      // Maps back by matching the integer; a number with no constant, such as 5, throws.
      for (PenLineCap enumVal: PenLineCap.values())
      {
        if (enumVal.mUnderlyingValue.mValue == in.mValue)
        {
          return enumVal;
        }
      }

      throw new IllegalArgumentException();
    }

    public static Underlying toUnderlying(PenLineCap in)
    {
      return in.mUnderlyingValue;
    }

    public java.lang.Enum<?> toEnum()
    {
      return fromUnderlying(this);
    }

    public static EnumSet<PenLineCap> toEnumSet(Underlying in)
    {
      PenLineCap[] fwd = PenLineCap.values();
      // Enum arrays sort by declaration order, which here matches increasing values.
      Arrays.sort(fwd);

      EnumSet<PenLineCap> out = EnumSet.noneOf(PenLineCap.class);

      int bitCount = in.mValue;

      for (PenLineCap enumEntry : fwd)
      {
        // An entry is added when all its bits are present. Flat's value of 0 always passes, so 2
        // gives Flat and Round, and 3 gives all three.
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

    public static Underlying combine(EnumSet<PenLineCap> enumSet)
    {
      int flags = 0;

      for (PenLineCap enumVal : enumSet)
      {
        // Values are OR-ed together, so Square with Round gives 3.
        flags |= enumVal.mUnderlyingValue.mValue;
      }

      return new Underlying(flags);
    }

    protected boolean valueEquals(com.belnevo.sfxnet.System.Object other)
    {
      // Only another Underlying of exactly this class holding the same number counts as equal.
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
      // Adds the value to the class hash, so equal values hash the same.
      return Underlying.class.hashCode() + mValue; 
    }

    public CopyHandle asCopy()
    {
      return copy();
    }

    public int mValue;
  }

  public final Underlying mUnderlyingValue;

  PenLineCap(int v)
  {
    // Each constant owns one wrapper, which toUnderlying returns directly.
    mUnderlyingValue = new Underlying(v);
  }
}
