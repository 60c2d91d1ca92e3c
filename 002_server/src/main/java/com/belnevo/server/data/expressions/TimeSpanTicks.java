/*
 * Wraps an internal unary operation that yields the tick count of a TimeSpan operand as a Double.
 * Each constructor unwraps its API argument through the matching Resolver and passes the internal
 * operation to UnaryOperation, where it is kept as internalOperation. Evaluation, toString and
 * equals forward to that object. The nested Resolver converts between wrapper and internal object,
 * and the class registers the pair with TypeRegistry on first initialization.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.server.data.TimeSpanDataField;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class TimeSpanTicks extends UnaryOperation<Double, TimeSpan>
{
  public TimeSpanTicks()
  {
    super(new com.belnevo.server.internal.Data.Expressions.TimeSpanTicks());
  }
  
  /**
   * Reads ticks straight from a field. The field is unwrapped by TimeSpanDataField.Resolver.
   */
  public TimeSpanTicks(TimeSpanDataField field)
  {
    super(new com.belnevo.server.internal.Data.Expressions.TimeSpanTicks((com.belnevo.server.internal.Data.TimeSpanDataField)TimeSpanDataField.Resolver.getNETObject(field)));
  }
  
  /**
   * Reads ticks from any TimeSpan operand, for example a nested expression, after
   * IOperand_1.Resolver unwraps it.
   */
  public TimeSpanTicks(IOperand_1<TimeSpan> operand)
  {
    super(new com.belnevo.server.internal.Data.Expressions.TimeSpanTicks((com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(operand)));
  }
  
  @Override
  public Double getTypedValue(Object o)
  {
    Double returnValue;
    // The evaluated object is converted by the generic object resolver, and the internal
    // evaluateTicks gives the Double result.
    returnValue = ((com.belnevo.server.internal.Data.Expressions.TimeSpanTicks)this.internalOperation).evaluateTicks(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(o));
    return returnValue;
  }
  
  /**
   * Wraps an existing internal operation. Resolver.getAPIObject calls this when the internal
   * object has no linked API object.
   */
  public TimeSpanTicks(com.belnevo.server.internal.Data.Expressions.TimeSpanTicks operation)
  {
    super(operation);
  }
  
  static
  {
    // Class initialization registers this wrapper/internal pair with TypeRegistry, so the mapping
    // exists before any conversion.
    Resolver.init();
  }
  
  @Override
  public String toString()
  {
    return ((com.belnevo.server.internal.Data.Expressions.TimeSpanTicks)this.internalOperation).ToString();
  }
  
  @Override
  public boolean equals(Object o)
  {
    TimeSpanTicks tmpTimeSpanTicks;
    // A null argument or one of another type gives false. Otherwise the internal operations decide
    // equality.
    tmpTimeSpanTicks = ((o instanceof TimeSpanTicks)) ? (TimeSpanTicks)o : null;
    if (tmpTimeSpanTicks == null) {
      return false;
    }
    return ((com.belnevo.server.internal.Data.Expressions.TimeSpanTicks)this.internalOperation).Equals(tmpTimeSpanTicks.internalOperation);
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
      TypeRegistry.register(TimeSpanTicks.class, com.belnevo.server.internal.Data.Expressions.TimeSpanTicks.class);
    }
    
    /**
     * Null gives null, a TimeSpanTicks gives its internalOperation, and any other type throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object value)
    {
      Object returnValue;
      if (value == null) {
        return null;
      }
      if ((value instanceof TimeSpanTicks)) {
        returnValue = ((TimeSpanTicks)value).internalOperation;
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
      // Returns the wrapper already linked to this internal object, so repeated conversions yield
      // the same instance.
      if (((value instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanTicks)) && (((com.belnevo.server.internal.Data.Expressions.TimeSpanTicks)value).mApiObject != null)) {
        returnValue = ((com.belnevo.server.internal.Data.Expressions.TimeSpanTicks)value).mApiObject;
      } else if ((value instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanTicks)) {
        // With no linked wrapper, a new one is built around the internal object.
        returnValue = new TimeSpanTicks((com.belnevo.server.internal.Data.Expressions.TimeSpanTicks)value);
      } else {
        throw new IllegalArgumentException();
      }
      return returnValue;
    }
    
    public static ObjectResolver getResolver()
    {
      ObjectResolver returnValue;
      // Created on the first call and reused after that.
      if (resolver == null) {
        resolver = new Resolver();
      }
      returnValue = resolver;
      return returnValue;
    }
  }
}
