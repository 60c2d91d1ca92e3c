/*
 * Defines two graphics capability flags, each carrying an Underlying wrapper that holds its
 * integer, so values can be copied, compared and combined like a value-type enum. combine ORs a
 * set of constants into one integer. toEnumSet splits an integer back into the constants whose
 * bits it contains. fromUnderlying maps one exact value to its single constant.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyHandle;

import java.util.EnumSet;

public enum GraphicsCapabilities
{
  FixedBrushes(1), NonSolidPenIssue(2);
  
  /**
   * Each constant owns this wrapper, whose mValue is public and mutable; the copying constructor
   * below copies from it instead of sharing it.
   */
  public final Underlying mUnderlyingValue;
  
  private GraphicsCapabilities(int aValue) {
    this.mUnderlyingValue = new Underlying(aValue);
  }
  
  public static class Underlying extends com.belnevo.sfxnet.System.Enum
  {
    public Underlying() { this(0); }
      public Underlying(int aValue) { this.mValue = aValue; }
      /**
       * Copies the constant's value, so later changes to this wrapper leave the constant
       * unchanged.
       */
      public Underlying(GraphicsCapabilities _default) { assign(_default.mUnderlyingValue); }
      
      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _from)
      {
        super._shallowCopyFrom(_from);
        this.mValue = ((Underlying)_from).mValue;
        return this;
      }
      
      /**
       * Overwrites this wrapper's value with the other's and returns this, which gives value-type
       * assignment.
       */
      public Underlying assign(Underlying _from) {
        return (Underlying)_shallowCopyFrom(_from);
      }
      
      public Underlying copy() {
        return (Underlying)_memberwiseClone();
      }
      
      public static Underlying fromValue(int aValue) {
        return new Underlying(aValue);
      }
      
      public static int getValue(Underlying aValue) {
        return aValue.mValue;
      }
      

      public static int getValue(com.belnevo.sfxnet.System.Enum aValue) { return getValue((Underlying)aValue); }
      

      public static int getValue(com.belnevo.sfxnet.System.Object aValue) { return getValue((Underlying)aValue); }
      

      public boolean isFlagsEnum() { return false; }
      

      public static final int FixedBrushes = 1;
      public static final int NonSolidPenIssue = 2;
      public static Underlying toUnderlying(GraphicsCapabilities aValue) { return aValue.mUnderlyingValue; }
      
      /**
       * ORs the values of the constants: both constants give 1 | 2 = 3, and an empty set gives 0.
       */
      public static Underlying combine(EnumSet<GraphicsCapabilities> aValue)
      {
        int tmpResult = 0;
        for (GraphicsCapabilities v : aValue)
        {
          tmpResult |= v.mUnderlyingValue.mValue;
        }
        return new Underlying(tmpResult);
      }
      
      /**
       * Needs an exact match, so a combined value such as 3, or 0, throws
       * IllegalArgumentException.
       */
      public static GraphicsCapabilities fromUnderlying(Underlying aValue)
      {
        GraphicsCapabilities[] values = GraphicsCapabilities.values();
        for (GraphicsCapabilities v : values)
        {
          if (v.mUnderlyingValue.mValue == aValue.mValue)
            return v;
        }
        throw new IllegalArgumentException();
      }
      
      /**
       * Adds each constant, in declaration order, whose bits are all set, and clears those bits.
       * For example, 3 yields both constants, 2 yields NonSolidPenIssue, and a bit with no
       * constant, such as 4, is ignored.
       */
      public static EnumSet<GraphicsCapabilities> toEnumSet(Underlying aValue)
      {
        GraphicsCapabilities[] tmpValues = GraphicsCapabilities.values();
        java.util.Arrays.sort(tmpValues);
        EnumSet<GraphicsCapabilities> tmpValue = EnumSet.noneOf(GraphicsCapabilities.class);
        int tmpFlags = aValue.mValue;
        for (GraphicsCapabilities v : tmpValues)
        {
          GraphicsCapabilities tmpSwap = v;
          
          if ((tmpFlags & tmpSwap.mUnderlyingValue.mValue) == tmpSwap.mUnderlyingValue.mValue)
          {
            tmpFlags -= tmpSwap.mUnderlyingValue.mValue;
            tmpValue.add(tmpSwap);
          }
        }
        
        return tmpValue;
      }
      
      public Enum<?> toEnum()
      {
        return fromUnderlying(this);
      }
      
      public EnumSet<?> toFlagSet()
      {
        return toEnumSet(this);
      }
      
      /**
       * Equal only to another Underlying of exactly this class holding the same integer;
       * valueHashCode stays consistent by adding that integer to the class hash.
       */
      protected boolean valueEquals(com.belnevo.sfxnet.System.Object aValue)
      {
        if (aValue == null)
          return false;
        Class c = ((Object) aValue).getClass();
        if (!c.equals(Underlying.class))
          return false;
        return this.mValue == ((Underlying)aValue).mValue;
      }
      
      protected int valueHashCode()
      {
        return Underlying.class.hashCode() + this.mValue;
      }
      
      public int mValue;
      
      public static Assembly GetAssembly() {
        Assembly tmpObject = new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();return tmpObject;
      }
      
      public com.belnevo.sfxnet.System.Enum cloneEnum() {
        return copy();
      }
      
      public CopyHandle copyAsValue () {
        return copy();
      }
    }
  }
