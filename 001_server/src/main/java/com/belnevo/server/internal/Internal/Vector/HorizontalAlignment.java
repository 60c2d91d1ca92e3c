/*
 * Defines three horizontal alignments and pairs each with an Underlying wrapper holding its
 * integer value. This lets the value be stored, compared, copied and turned back into the enum.
 * fromUnderlying maps one value to a single constant, toFlags maps it to a set, and combine ORs a
 * set's values into one.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.EnumSet;

public enum HorizontalAlignment
{
  Left(0),

  Center(1),

  Right(2);

  public final Underlying mUnderlyingValue;

  private HorizontalAlignment(int paramInt)
  {
    this.mUnderlyingValue = new Underlying(paramInt);
  }

  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {
    /**
     * Equal only to an object of exactly the Underlying class with the same value; subclasses
     * never compare equal.
     */
    protected boolean valueEquals(com.belnevo.sfxnet.System.Object paramObject)
    {
      if (paramObject == null) {
        return false;
      }
      if (!paramObject.getClass().equals(Underlying.class)) {
        return false;
      }
      return this.mValue == ((Underlying)paramObject).mValue;
    }

    protected int hashValue()
    {
      return Underlying.class.hashCode() + this.mValue;
    }

    public static final int Left = 0;
    public static final int Center = 1;
    public static final int Right = 2;
    public int mValue;

    public Underlying() { this(0); }

    public Underlying(int paramInt)
    {
      this.mValue = paramInt;
    }
    /**
     * Copies the value out of the constant's own Underlying, so changing this object leaves the
     * constant unchanged.
     */
    public Underlying(HorizontalAlignment paramHorizontalAlignment) {
      assign(paramHorizontalAlignment.mUnderlyingValue);
    }
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object paramObject) {
      super._shallowCopyFrom(paramObject);
      this.mValue = ((Underlying)paramObject).mValue;
      return this;
    }

    public Underlying assign(Underlying paramUnderlying) { return (Underlying)_shallowCopyFrom(paramUnderlying); }

    /**
     * Returns a separate object made by memberwise clone.
     */
    public Underlying copy()
    {
      return (Underlying)_memberwiseClone();
    }

    public static Underlying of(int paramInt) {
      return new Underlying(paramInt);
    }

    public static int toInt(Underlying paramUnderlying) {
      return paramUnderlying.mValue;
    }

    public static int enumToInt(com.belnevo.sfxnet.System.Enum paramEnum) {
      return toInt((Underlying)paramEnum);
    }

    public static int objectToInt(com.belnevo.sfxnet.System.Object paramObject) {
      return toInt((Underlying)paramObject);
    }

    public boolean isFlags()
    {
      return false;
    }

    public static Underlying underlyingOf(HorizontalAlignment paramHorizontalAlignment) {
      return paramHorizontalAlignment.mUnderlyingValue;
    }

    public static Underlying combine(EnumSet<HorizontalAlignment> paramEnumSet)
    {
      // Example: {Center, Right} gives 1 | 2 = 3; Left adds nothing because its value is 0.
      int i = 0;
      for (HorizontalAlignment localHorizontalAlignment : paramEnumSet)
      {
        i |= localHorizontalAlignment.mUnderlyingValue.mValue;
      }
      return new Underlying(i);
    }

    public static HorizontalAlignment fromUnderlying(Underlying paramUnderlying)
    {
      // Linear search by value; a value with no constant, such as 3, throws
      // IllegalArgumentException.
      HorizontalAlignment[] arrayOfHorizontalAlignment = HorizontalAlignment.values();
      int i = arrayOfHorizontalAlignment.length;
      for (int j = 0; j < i; j++)
      {
        HorizontalAlignment localHorizontalAlignment = arrayOfHorizontalAlignment[j];
        if ((localHorizontalAlignment.mUnderlyingValue.mValue == paramUnderlying.mValue)) {
          return localHorizontalAlignment;
        }
      }
      throw new IllegalArgumentException();
    }

    public static EnumSet<HorizontalAlignment> toFlags(Underlying paramUnderlying)
    {
      HorizontalAlignment[] arrayOfHorizontalAlignment1 = HorizontalAlignment.values();
      // Sorting puts the constants in declaration order, which here is also their value order.
      java.util.Arrays.sort(arrayOfHorizontalAlignment1);
      EnumSet localEnumSet = EnumSet.noneOf(HorizontalAlignment.class);
      int i = paramUnderlying.mValue;
      for (HorizontalAlignment localHorizontalAlignment : arrayOfHorizontalAlignment1) {
        // Left has value 0, so it passes this test for every input. Example: for 2, Left is added,
        // Center fails because 1 & 2 is 0, and Right matches and brings i to 0, giving {Left,
        // Right}.
        if (((localHorizontalAlignment.mUnderlyingValue.mValue & i) == localHorizontalAlignment.mUnderlyingValue.mValue)) {
          i -= localHorizontalAlignment.mUnderlyingValue.mValue;
          localEnumSet.add(localHorizontalAlignment);
        }
      }
      return localEnumSet;
    }

    public java.lang.Enum<?> toEnum() { return fromUnderlying(this);
    }

    public EnumSet<?> toEnumSet() {
      return toFlags(this);
    }

    public static Assembly GetAssembly() {
      return new BelneVo_WebForms_Base_8();
    }

    public com.belnevo.sfxnet.System.Enum copyAsEnum()
    {
      return copy();
    }

    public CopyHandle copyAsHandle() {
      return copy();
    }
  }
}
