/*
 * Public string-containment operation that wraps an internal StringContains kept in
 * internalOperation. Each public constructor converts its arguments to internal objects through
 * their Resolvers, then delegates to the wrapping constructor. getTypedValue, toString and equals
 * forward to the internal object. The nested Resolver maps between wrapper and internal object,
 * and the static block registers that mapping with TypeMapper on class initialization.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.StringDataField;
import com.belnevo.sfxnet.internal.TypeMapper;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class StringContains
  extends StringComparison
{
  public StringContains()
  {
    this(new com.belnevo.server.internal.Data.Expressions.StringContains());
  }
  
  /**
   * Converts the public field through StringDataField.Resolver and passes the string unchanged,
   * pairing a field with a literal value.
   */
  public StringContains(StringDataField paramStringDataField, String paramString)
  {
    this(new com.belnevo.server.internal.Data.Expressions.StringContains((com.belnevo.server.internal.Data.StringDataField)StringDataField.Resolver.getNETObject(paramStringDataField), paramString));
  }
  
  /**
   * Unwraps both operands through IOperand_1.Resolver so that the internal operation receives
   * internal operand objects.
   */
  public StringContains(IOperand_1<String> paramIOperand_1A, IOperand_1<String> paramIOperand_1B)
  {
    this(new com.belnevo.server.internal.Data.Expressions.StringContains((com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(paramIOperand_1A), (com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(paramIOperand_1B)));
  }
  




  /**
   * Converts the argument with the sfxnet Object resolver before the internal contains check, and
   * returns that Boolean as is.
   */
  public Boolean getTypedValue(Object paramObject) { return ((com.belnevo.server.internal.Data.Expressions.StringContains)this.internalOperation).contains(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(paramObject)); }
  
  /**
   * Every other constructor ends here, and Resolver.getAPIObject uses it to wrap an existing
   * internal object.
   */
  public StringContains(com.belnevo.server.internal.Data.Expressions.StringContains paramStringContains) {
    super(paramStringContains);
  }
  
  public String toString()
  {
    return ((com.belnevo.server.internal.Data.Expressions.StringContains)this.internalOperation).ToString();
  }
  
  /**
   * False for null or a different type; for another StringContains, the result of the internal
   * Equals on its internalOperation.
   */
  public boolean equals(Object paramObject)
  {
    StringContains localStringContains = (paramObject instanceof StringContains) ? (StringContains)paramObject : null;
    if (localStringContains == null) {
      return false;
    }
    return ((com.belnevo.server.internal.Data.Expressions.StringContains)this.internalOperation).Equals(localStringContains.internalOperation);
  }
  
  /**
   * Makes TypeMapper aware of this wrapper and its internal type as soon as the class initializes.
   */
  static
  {
    Resolver.init();
  }
  
  public static class Resolver
    implements ObjectResolver
  {
    private static ObjectResolver sharedResolver = null;
    
    public static void init() { TypeMapper.register(StringContains.class, com.belnevo.server.internal.Data.Expressions.StringContains.class); }
    
    /**
     * Null maps to null, a StringContains yields its internal object, and anything else throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object paramObject)
    {
      if (paramObject == null) {
        return null;
      }
      if ((paramObject instanceof StringContains)) {
        return (com.belnevo.server.internal.Data.Expressions.StringContains)((StringContains)paramObject).internalOperation;
      }
      throw new IllegalArgumentException();
    }
    
    /**
     * Reuses the wrapper cached in mApiObject when present; otherwise wraps the internal object
     * anew. Other input throws.
     */
    public static Object getAPIObject(Object paramObject)
    {
      if (paramObject == null) {
        return null;
      }
      if (((paramObject instanceof com.belnevo.server.internal.Data.Expressions.StringContains)) && (((com.belnevo.server.internal.Data.Expressions.StringContains)paramObject).mApiObject != null)) {
        return ((com.belnevo.server.internal.Data.Expressions.StringContains)paramObject).mApiObject;
      }
      if ((paramObject instanceof com.belnevo.server.internal.Data.Expressions.StringContains)) {
        return new StringContains((com.belnevo.server.internal.Data.Expressions.StringContains)paramObject);
      }
      throw new IllegalArgumentException();
    }
    
    public Object getNetObject(Object paramObject) { return getNETObject(paramObject); }
    
    public Object getApiObject(Object paramObject) { return getAPIObject(paramObject); }
    
    /**
     * Lazily creates one shared Resolver and returns it on later calls.
     */
    public static ObjectResolver getResolver() {
      if (sharedResolver == null) {
        sharedResolver = new Resolver();
      }
      return sharedResolver;
    }
  }
}
