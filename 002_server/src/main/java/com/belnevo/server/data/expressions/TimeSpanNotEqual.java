/*
 * Wraps an internal not-equal test on two TimeSpan operands so that callers work with API types
 * while the evaluation runs in the wrapped internal object. Each constructor converts its API
 * arguments to internal ones through the matching Resolver and passes the internal operation to
 * BinaryOperation, which keeps it as internalOperation. getTypedValue, toString and equals all
 * forward to that object. The nested Resolver converts in both directions between wrapper and
 * internal object, and it is registered with TypeRegistry when the class is first initialized.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.server.data.TimeSpanDataField;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class TimeSpanNotEqual extends BinaryOperation<Boolean, TimeSpan>
{
  public TimeSpanNotEqual()
  {
    super(new com.belnevo.server.internal.Data.Expressions.TimeSpanNotEqual());
  }
  
  /**
   * Compares a field with a fixed span. A null span reaches the internal constructor as null,
   * because TimeSpan.Resolver.getNETObject is called on it directly.
   */
  public TimeSpanNotEqual(TimeSpanDataField field, TimeSpan span)
  {
    super(new com.belnevo.server.internal.Data.Expressions.TimeSpanNotEqual((com.belnevo.server.internal.Data.TimeSpanDataField)TimeSpanDataField.Resolver.getNETObject(field), (com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(span)));
  }
  
  /**
   * Each side can be any TimeSpan operand. It is unwrapped by IOperand_1.Resolver before the
   * internal comparison is built.
   */
  public TimeSpanNotEqual(IOperand_1<TimeSpan> leftOperand, IOperand_1<TimeSpan> rightOperand)
  {
    super(new com.belnevo.server.internal.Data.Expressions.TimeSpanNotEqual((com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(leftOperand), (com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(rightOperand)));
  }
  
  @Override
  public Boolean getTypedValue(Object o)
  {
    Boolean returnValue;
    // The evaluated object is unwrapped by the generic object resolver, and the internal
    // isNotEqual decides the result.
    returnValue = ((com.belnevo.server.internal.Data.Expressions.TimeSpanNotEqual)this.internalOperation).isNotEqual(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(o));
    return returnValue;
  }
  
  /**
   * Wraps an existing internal operation as it is. Resolver.getAPIObject uses this constructor
   * when the internal object has no API object yet.
   */
  public TimeSpanNotEqual(com.belnevo.server.internal.Data.Expressions.TimeSpanNotEqual operation)
  {
    super(operation);
  }
  
  static
  {
    // Registers the wrapper/internal class pair with TypeRegistry once, when the class loads,
    // before any instance is converted.
    Resolver.init();
  }
  
  @Override
  public String toString()
  {
    return ((com.belnevo.server.internal.Data.Expressions.TimeSpanNotEqual)this.internalOperation).ToString();
  }
  
  @Override
  public boolean equals(Object o)
  {
    TimeSpanNotEqual tmpTimeSpanNotEqual;
    // A null argument or one of another type gives false instead of an exception. Otherwise the
    // internal objects decide equality, not wrapper identity.
    tmpTimeSpanNotEqual = ((o instanceof TimeSpanNotEqual)) ? (TimeSpanNotEqual)o : null;
    if (tmpTimeSpanNotEqual == null) {
      return false;
    }
    return ((com.belnevo.server.internal.Data.Expressions.TimeSpanNotEqual)this.internalOperation).Equals(tmpTimeSpanNotEqual.internalOperation);
  }
  
  public static class Resolver
    implements ObjectResolver
  {
    public Object getNetObject(Object value)
    {
      return getNETObject(value);
    }
    
    public Object getApiObject(Object value)
    {
      return getAPIObject(value);
    }
    
    /**
     * Shared instance, created lazily by getResolver.
     */
    private static ObjectResolver resolver = null;
    
    public static void init()
    {
      TypeRegistry.register(TimeSpanNotEqual.class, com.belnevo.server.internal.Data.Expressions.TimeSpanNotEqual.class);
    }
    
    /**
     * Maps a wrapper to its internal object. Null gives null, a TimeSpanNotEqual gives its
     * internalOperation, and any other type throws IllegalArgumentException.
     */
    public static Object getNETObject(Object value)
    {
      Object returnValue;
      if (value == null) {
        return null;
      }
      if ((value instanceof TimeSpanNotEqual)) {
        returnValue = ((TimeSpanNotEqual)value).internalOperation;
      } else {
        throw new IllegalArgumentException();
      }
      return returnValue;
    }
    
    public static Object getAPIObject(Object value)
    {
      Object returnValue;
      if (value == null) {
        return null;
      }
      // Prefers the API object the internal object already refers to, so converting it again
      // returns that same wrapper.
      if (((value instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanNotEqual)) && (((com.belnevo.server.internal.Data.Expressions.TimeSpanNotEqual)value).mApiObject != null)) {
        returnValue = ((com.belnevo.server.internal.Data.Expressions.TimeSpanNotEqual)value).mApiObject;
      } else if ((value instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanNotEqual)) {
        // There is no linked wrapper yet, so a new one is built around the internal object.
        returnValue = new TimeSpanNotEqual((com.belnevo.server.internal.Data.Expressions.TimeSpanNotEqual)value);
      } else {
        throw new IllegalArgumentException();
      }
      return returnValue;
    }
    
    public static ObjectResolver getResolver()
    {
      ObjectResolver returnValue;
      // The first call creates the instance, and later calls return the same one.
      if (resolver == null) {
        resolver = new Resolver();
      }
      returnValue = resolver;
      return returnValue;
    }
  }
}
