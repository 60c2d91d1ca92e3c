/*
 * Public string-equality operation that wraps an internal StringEqual kept in internalOperation.
 * The public constructors convert their arguments through their Resolvers and delegate to the
 * wrapping constructor. getTypedValue, toString and equals forward to the internal object. The
 * nested Resolver translates in both directions, and the static block registers the wrapper and
 * internal types with TypeMapper at class initialization.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.StringDataField;
import com.belnevo.sfxnet.internal.TypeMapper;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class StringEqual
  extends StringComparison
{
  public StringEqual()
  {
    this(new com.belnevo.server.internal.Data.Expressions.StringEqual());
  }
  
  /**
   * Unwraps the field through StringDataField.Resolver and pairs it with the string exactly as
   * given.
   */
  public StringEqual(StringDataField paramStringDataField, String paramString)
  {
    this(new com.belnevo.server.internal.Data.Expressions.StringEqual((com.belnevo.server.internal.Data.StringDataField)StringDataField.Resolver.getNETObject(paramStringDataField), paramString));
  }
  
  /**
   * Each operand is unwrapped by IOperand_1.Resolver before the internal operation is built.
   */
  public StringEqual(IOperand_1<String> paramIOperand_1A, IOperand_1<String> paramIOperand_1B)
  {
    this(new com.belnevo.server.internal.Data.Expressions.StringEqual((com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(paramIOperand_1A), (com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(paramIOperand_1B)));
  }
  




  /**
   * Passes the argument through the sfxnet Object resolver, then returns the internal equalTo
   * result unchanged.
   */
  public Boolean getTypedValue(Object paramObject) { return ((com.belnevo.server.internal.Data.Expressions.StringEqual)this.internalOperation).equalTo(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(paramObject)); }
  
  /**
   * Shared endpoint for the other constructors and for Resolver.getAPIObject.
   */
  public StringEqual(com.belnevo.server.internal.Data.Expressions.StringEqual paramStringEqual) {
    super(paramStringEqual);
  }
  
  public String toString()
  {
    return ((com.belnevo.server.internal.Data.Expressions.StringEqual)this.internalOperation).ToString();
  }
  
  /**
   * Only another StringEqual can be equal, and then only if the internal Equals accepts its
   * internalOperation; null gives false.
   */
  public boolean equals(Object paramObject)
  {
    StringEqual localStringEqual = (paramObject instanceof StringEqual) ? (StringEqual)paramObject : null;
    if (localStringEqual == null) {
      return false;
    }
    return ((com.belnevo.server.internal.Data.Expressions.StringEqual)this.internalOperation).Equals(localStringEqual.internalOperation);
  }
  
  /**
   * Registration with TypeMapper happens here, at class initialization.
   */
  static
  {
    Resolver.init();
  }
  
  public static class Resolver
    implements ObjectResolver
  {
    private static ObjectResolver sharedResolver = null;
    
    public static void init() { TypeMapper.register(StringEqual.class, com.belnevo.server.internal.Data.Expressions.StringEqual.class); }
    
    /**
     * Yields the internal object for a StringEqual and null for null; any other type throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object paramObject)
    {
      if (paramObject == null) {
        return null;
      }
      if ((paramObject instanceof StringEqual)) {
        return (com.belnevo.server.internal.Data.Expressions.StringEqual)((StringEqual)paramObject).internalOperation;
      }
      throw new IllegalArgumentException();
    }
    
    /**
     * Returns the cached mApiObject wrapper if the internal object has one, otherwise a new
     * wrapper; other types throw.
     */
    public static Object getAPIObject(Object paramObject)
    {
      if (paramObject == null) {
        return null;
      }
      if (((paramObject instanceof com.belnevo.server.internal.Data.Expressions.StringEqual)) && (((com.belnevo.server.internal.Data.Expressions.StringEqual)paramObject).mApiObject != null)) {
        return ((com.belnevo.server.internal.Data.Expressions.StringEqual)paramObject).mApiObject;
      }
      if ((paramObject instanceof com.belnevo.server.internal.Data.Expressions.StringEqual)) {
        return new StringEqual((com.belnevo.server.internal.Data.Expressions.StringEqual)paramObject);
      }
      throw new IllegalArgumentException();
    }
    
    public Object getNetObject(Object paramObject) { return getNETObject(paramObject); }
    
    public Object getApiObject(Object paramObject) { return getAPIObject(paramObject); }
    
    /**
     * Lazily creates and then reuses a single shared Resolver.
     */
    public static ObjectResolver getResolver() {
      if (sharedResolver == null) {
        sharedResolver = new Resolver();
      }
      return sharedResolver;
    }
  }
}
