/*
 * Public greater-than string comparison that wraps an internal StringGreaterThan kept in
 * internalOperation. The public constructors convert their arguments to internal objects through
 * their Resolvers and delegate to the wrapping constructor. getTypedValue, toString and equals
 * forward to the internal object. The nested Resolver converts between the two forms, and the
 * static block registers the pair with TypeMapper on class initialization.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.StringDataField;
import com.belnevo.sfxnet.internal.TypeMapper;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class StringGreaterThan
  extends StringComparison
{
  public StringGreaterThan()
  {
    this(new com.belnevo.server.internal.Data.Expressions.StringGreaterThan());
  }
  
  /**
   * The field is unwrapped through StringDataField.Resolver, and the string is passed unchanged as
   * the other side of the comparison.
   */
  public StringGreaterThan(StringDataField paramStringDataField, String paramString)
  {
    this(new com.belnevo.server.internal.Data.Expressions.StringGreaterThan((com.belnevo.server.internal.Data.StringDataField)StringDataField.Resolver.getNETObject(paramStringDataField), paramString));
  }
  
  /**
   * Both operands pass through IOperand_1.Resolver, so the internal operation is built from
   * internal operand objects only.
   */
  public StringGreaterThan(IOperand_1<String> paramIOperand_1A, IOperand_1<String> paramIOperand_1B)
  {
    this(new com.belnevo.server.internal.Data.Expressions.StringGreaterThan((com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(paramIOperand_1A), (com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(paramIOperand_1B)));
  }
  




  /**
   * Converts the argument with the sfxnet Object resolver and returns the Boolean from the
   * internal greaterThan as is.
   */
  public Boolean getTypedValue(Object paramObject) { return ((com.belnevo.server.internal.Data.Expressions.StringGreaterThan)this.internalOperation).greaterThan(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(paramObject)); }
  
  /**
   * Wrapping constructor reached by every other constructor and by Resolver.getAPIObject.
   */
  public StringGreaterThan(com.belnevo.server.internal.Data.Expressions.StringGreaterThan paramStringGreaterThan) {
    super(paramStringGreaterThan);
  }
  
  public String toString()
  {
    return ((com.belnevo.server.internal.Data.Expressions.StringGreaterThan)this.internalOperation).ToString();
  }
  
  /**
   * Returns false for null or a different type; for another StringGreaterThan, the internal Equals
   * compares the two internalOperation objects.
   */
  public boolean equals(Object paramObject)
  {
    StringGreaterThan localStringGreaterThan = (paramObject instanceof StringGreaterThan) ? (StringGreaterThan)paramObject : null;
    if (localStringGreaterThan == null) {
      return false;
    }
    return ((com.belnevo.server.internal.Data.Expressions.StringGreaterThan)this.internalOperation).Equals(localStringGreaterThan.internalOperation);
  }
  
  /**
   * Adds this wrapper and its internal type to TypeMapper as soon as the class initializes.
   */
  static
  {
    Resolver.init();
  }
  
  public static class Resolver
    implements ObjectResolver
  {
    private static ObjectResolver sharedResolver = null;
    
    public static void init() { TypeMapper.register(StringGreaterThan.class, com.belnevo.server.internal.Data.Expressions.StringGreaterThan.class); }
    
    /**
     * Null passes through; a StringGreaterThan gives up its internal object; any other type raises
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object paramObject)
    {
      if (paramObject == null) {
        return null;
      }
      if ((paramObject instanceof StringGreaterThan)) {
        return (com.belnevo.server.internal.Data.Expressions.StringGreaterThan)((StringGreaterThan)paramObject).internalOperation;
      }
      throw new IllegalArgumentException();
    }
    
    /**
     * An internal object that already carries a wrapper in mApiObject gets that wrapper back, and
     * otherwise a new one is made; other types throw.
     */
    public static Object getAPIObject(Object paramObject)
    {
      if (paramObject == null) {
        return null;
      }
      if (((paramObject instanceof com.belnevo.server.internal.Data.Expressions.StringGreaterThan)) && (((com.belnevo.server.internal.Data.Expressions.StringGreaterThan)paramObject).mApiObject != null)) {
        return ((com.belnevo.server.internal.Data.Expressions.StringGreaterThan)paramObject).mApiObject;
      }
      if ((paramObject instanceof com.belnevo.server.internal.Data.Expressions.StringGreaterThan)) {
        return new StringGreaterThan((com.belnevo.server.internal.Data.Expressions.StringGreaterThan)paramObject);
      }
      throw new IllegalArgumentException();
    }
    
    public Object getNetObject(Object paramObject) { return getNETObject(paramObject); }
    
    public Object getApiObject(Object paramObject) { return getAPIObject(paramObject); }
    
    /**
     * Creates the shared Resolver the first time it is requested and returns that instance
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
