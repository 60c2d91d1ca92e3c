/*
 * Public greater-than-or-equal string comparison that wraps an internal StringGreaterThanEqual
 * kept in internalOperation. The public constructors turn their arguments into internal objects
 * through their Resolvers and then delegate to the wrapping constructor. getTypedValue, toString
 * and equals all forward to that internal object. The nested Resolver maps between wrapper and
 * internal object, and the static block registers the mapping with TypeMapper when the class
 * initializes.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.StringDataField;
import com.belnevo.sfxnet.internal.TypeMapper;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class StringGreaterThanEqual
  extends StringComparison
{
  /**
   * Starts from a new internal operation and routes it through the wrapping constructor like the
   * other constructors.
   */
  public StringGreaterThanEqual()
  {
    this(new com.belnevo.server.internal.Data.Expressions.StringGreaterThanEqual());
  }
  
  /**
   * Unwraps the public field through StringDataField.Resolver and passes the string literally as
   * the second side.
   */
  public StringGreaterThanEqual(StringDataField paramStringDataField, String paramString)
  {
    this(new com.belnevo.server.internal.Data.Expressions.StringGreaterThanEqual((com.belnevo.server.internal.Data.StringDataField)StringDataField.Resolver.getNETObject(paramStringDataField), paramString));
  }
  
  /**
   * Each wrapper operand is converted by IOperand_1.Resolver before the internal operation
   * receives it.
   */
  public StringGreaterThanEqual(IOperand_1<String> paramIOperand_1A, IOperand_1<String> paramIOperand_1B)
  {
    this(new com.belnevo.server.internal.Data.Expressions.StringGreaterThanEqual((com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(paramIOperand_1A), (com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(paramIOperand_1B)));
  }
  




  /**
   * The argument is converted with the sfxnet Object resolver, and the internal greaterThanEqual
   * result is returned unchanged.
   */
  public Boolean getTypedValue(Object paramObject) { return ((com.belnevo.server.internal.Data.Expressions.StringGreaterThanEqual)this.internalOperation).greaterThanEqual(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(paramObject)); }
  
  /**
   * Used by every other constructor and by Resolver.getAPIObject to wrap an existing internal
   * object.
   */
  public StringGreaterThanEqual(com.belnevo.server.internal.Data.Expressions.StringGreaterThanEqual paramStringGreaterThanEqual) {
    super(paramStringGreaterThanEqual);
  }
  
  public String toString()
  {
    return ((com.belnevo.server.internal.Data.Expressions.StringGreaterThanEqual)this.internalOperation).ToString();
  }
  
  /**
   * Null or a non-StringGreaterThanEqual gives false; otherwise equality is whatever the internal
   * Equals reports for the other internalOperation.
   */
  public boolean equals(Object paramObject)
  {
    StringGreaterThanEqual localStringGreaterThanEqual = (paramObject instanceof StringGreaterThanEqual) ? (StringGreaterThanEqual)paramObject : null;
    if (localStringGreaterThanEqual == null) {
      return false;
    }
    return ((com.belnevo.server.internal.Data.Expressions.StringGreaterThanEqual)this.internalOperation).Equals(localStringGreaterThanEqual.internalOperation);
  }
  
  /**
   * Ensures the TypeMapper registration exists once the class is initialized.
   */
  static
  {
    Resolver.init();
  }
  
  public static class Resolver
    implements ObjectResolver
  {
    private static ObjectResolver sharedResolver = null;
    
    public static void init() { TypeMapper.register(StringGreaterThanEqual.class, com.belnevo.server.internal.Data.Expressions.StringGreaterThanEqual.class); }
    
    /**
     * Maps a StringGreaterThanEqual to its internal object and null to null; other types throw
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object paramObject)
    {
      if (paramObject == null) {
        return null;
      }
      if ((paramObject instanceof StringGreaterThanEqual)) {
        return (com.belnevo.server.internal.Data.Expressions.StringGreaterThanEqual)((StringGreaterThanEqual)paramObject).internalOperation;
      }
      throw new IllegalArgumentException();
    }
    
    /**
     * Returns the wrapper already stored in mApiObject when present, or else a newly built
     * wrapper; other input throws.
     */
    public static Object getAPIObject(Object paramObject)
    {
      if (paramObject == null) {
        return null;
      }
      if (((paramObject instanceof com.belnevo.server.internal.Data.Expressions.StringGreaterThanEqual)) && (((com.belnevo.server.internal.Data.Expressions.StringGreaterThanEqual)paramObject).mApiObject != null)) {
        return ((com.belnevo.server.internal.Data.Expressions.StringGreaterThanEqual)paramObject).mApiObject;
      }
      if ((paramObject instanceof com.belnevo.server.internal.Data.Expressions.StringGreaterThanEqual)) {
        return new StringGreaterThanEqual((com.belnevo.server.internal.Data.Expressions.StringGreaterThanEqual)paramObject);
      }
      throw new IllegalArgumentException();
    }
    
    public Object getNetObject(Object paramObject) { return getNETObject(paramObject); }
    
    public Object getApiObject(Object paramObject) { return getAPIObject(paramObject); }
    
    /**
     * Returns one lazily created Resolver shared by all callers.
     */
    public static ObjectResolver getResolver() {
      if (sharedResolver == null) {
        sharedResolver = new Resolver();
      }
      return sharedResolver;
    }
  }
}
