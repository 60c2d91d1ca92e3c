/*
 * Wraps an internal com.belnevo.server.internal.Data.Expressions.StringCondition as a public
 * Condition<String>, keeping it in the inherited internalOperation field. toString and equals
 * forward to that internal object. The nested Resolver converts between wrapper and internal
 * object in both directions. The static block registers the pair with TypeMapper when the class
 * initializes.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.TypeMapper;
import com.belnevo.sfxnet.internal.ObjectResolver;

public class StringCondition
  extends Condition<String>
{
  /**
   * Builds a new internal condition and hands it to the wrapping constructor, so both constructors
   * reach the same super call.
   */
  public StringCondition()
  {
    this(new com.belnevo.server.internal.Data.Expressions.StringCondition());
  }
  
  public StringCondition(com.belnevo.server.internal.Data.Expressions.StringCondition paramStringCondition)
  {
    super(paramStringCondition);
  }
  
  public String toString()
  {
    return ((com.belnevo.server.internal.Data.Expressions.StringCondition)this.internalOperation).ToString();
  }
  
  /**
   * Null or any non-StringCondition argument gives false; otherwise the internal objects decide
   * through Equals.
   */
  public boolean equals(Object paramObject)
  {
    StringCondition localStringCondition = (paramObject instanceof StringCondition) ? (StringCondition)paramObject : null;
    if (localStringCondition == null) {
      return false;
    }
    return ((com.belnevo.server.internal.Data.Expressions.StringCondition)this.internalOperation).Equals(localStringCondition.internalOperation);
  }
  
  /**
   * Registers the mapping as soon as the class is initialized, before any instance is used.
   */
  static
  {
    Resolver.init();
  }
  
  public static class Resolver
    implements ObjectResolver
  {
    private static ObjectResolver sharedResolver = null;
    
    public static void init() { TypeMapper.register(StringCondition.class, com.belnevo.server.internal.Data.Expressions.StringCondition.class); }
    
    /**
     * Unwraps a wrapper to its internal object; null stays null and any other type throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object paramObject)
    {
      if (paramObject == null) {
        return null;
      }
      if ((paramObject instanceof StringCondition)) {
        return (com.belnevo.server.internal.Data.Expressions.StringCondition)((StringCondition)paramObject).internalOperation;
      }
      throw new IllegalArgumentException();
    }
    
    /**
     * Returns the wrapper already stored in mApiObject when there is one, and builds a new wrapper
     * only when none is stored; other types throw.
     */
    public static Object getAPIObject(Object paramObject)
    {
      if (paramObject == null) {
        return null;
      }
      if (((paramObject instanceof com.belnevo.server.internal.Data.Expressions.StringCondition)) && (((com.belnevo.server.internal.Data.Expressions.StringCondition)paramObject).mApiObject != null)) {
        return ((com.belnevo.server.internal.Data.Expressions.StringCondition)paramObject).mApiObject;
      }
      if ((paramObject instanceof com.belnevo.server.internal.Data.Expressions.StringCondition)) {
        return new StringCondition((com.belnevo.server.internal.Data.Expressions.StringCondition)paramObject);
      }
      throw new IllegalArgumentException();
    }
    
    public Object getNetObject(Object paramObject) { return getNETObject(paramObject); }
    
    public Object getApiObject(Object paramObject) { return getAPIObject(paramObject); }
    
    /**
     * Creates the shared instance lazily on the first call and returns that same instance
     * afterwards.
     */
    public static ObjectResolver getResolver() {
      if (sharedResolver == null) {
        sharedResolver = new Resolver();
      }
      return sharedResolver;
    }
  }
}
