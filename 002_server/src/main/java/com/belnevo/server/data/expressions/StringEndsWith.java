/*
 * Public ends-with operation that wraps an internal StringEndsWith kept in internalOperation. The
 * public constructors turn their arguments into internal objects through their Resolvers and then
 * delegate to the wrapping constructor. getTypedValue, toString and equals forward to the internal
 * object. The nested Resolver maps between wrapper and internal object, and the static block
 * registers that mapping with TypeMapper.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.StringDataField;
import com.belnevo.sfxnet.internal.TypeMapper;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class StringEndsWith
  extends StringComparison
{
  public StringEndsWith()
  {
    this(new com.belnevo.server.internal.Data.Expressions.StringEndsWith());
  }
  
  /**
   * Compares a data field with a fixed string; the field is unwrapped through
   * StringDataField.Resolver and the string is passed as given.
   */
  public StringEndsWith(StringDataField paramStringDataField, String paramString)
  {
    this(new com.belnevo.server.internal.Data.Expressions.StringEndsWith((com.belnevo.server.internal.Data.StringDataField)StringDataField.Resolver.getNETObject(paramStringDataField), paramString));
  }
  
  /**
   * Both operands go through IOperand_1.Resolver so the internal operation receives internal
   * operand objects.
   */
  public StringEndsWith(IOperand_1<String> paramIOperand_1A, IOperand_1<String> paramIOperand_1B)
  {
    this(new com.belnevo.server.internal.Data.Expressions.StringEndsWith((com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(paramIOperand_1A), (com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(paramIOperand_1B)));
  }
  




  /**
   * The argument is converted by the sfxnet Object resolver first, and the Boolean from the
   * internal endsWith is returned unchanged.
   */
  public Boolean getTypedValue(Object paramObject) { return ((com.belnevo.server.internal.Data.Expressions.StringEndsWith)this.internalOperation).endsWith(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(paramObject)); }
  
  /**
   * Target of the other constructors and of Resolver.getAPIObject when it wraps an internal
   * object.
   */
  public StringEndsWith(com.belnevo.server.internal.Data.Expressions.StringEndsWith paramStringEndsWith) {
    super(paramStringEndsWith);
  }
  
  public String toString()
  {
    return ((com.belnevo.server.internal.Data.Expressions.StringEndsWith)this.internalOperation).ToString();
  }
  
  /**
   * Null or any non-StringEndsWith object is never equal; otherwise the internal Equals compares
   * the two internalOperation values.
   */
  public boolean equals(Object paramObject)
  {
    StringEndsWith localStringEndsWith = (paramObject instanceof StringEndsWith) ? (StringEndsWith)paramObject : null;
    if (localStringEndsWith == null) {
      return false;
    }
    return ((com.belnevo.server.internal.Data.Expressions.StringEndsWith)this.internalOperation).Equals(localStringEndsWith.internalOperation);
  }
  
  /**
   * Registers the wrapper and internal types with TypeMapper during class initialization.
   */
  static
  {
    Resolver.init();
  }
  
  public static class Resolver
    implements ObjectResolver
  {
    private static ObjectResolver sharedResolver = null;
    
    public static void init() { TypeMapper.register(StringEndsWith.class, com.belnevo.server.internal.Data.Expressions.StringEndsWith.class); }
    
    /**
     * Returns the internal object of a StringEndsWith, null for null, and throws
     * IllegalArgumentException for anything else.
     */
    public static Object getNETObject(Object paramObject)
    {
      if (paramObject == null) {
        return null;
      }
      if ((paramObject instanceof StringEndsWith)) {
        return (com.belnevo.server.internal.Data.Expressions.StringEndsWith)((StringEndsWith)paramObject).internalOperation;
      }
      throw new IllegalArgumentException();
    }
    
    /**
     * A wrapper already held in mApiObject is returned as is; without one a new wrapper is built.
     * Other input throws.
     */
    public static Object getAPIObject(Object paramObject)
    {
      if (paramObject == null) {
        return null;
      }
      if (((paramObject instanceof com.belnevo.server.internal.Data.Expressions.StringEndsWith)) && (((com.belnevo.server.internal.Data.Expressions.StringEndsWith)paramObject).mApiObject != null)) {
        return ((com.belnevo.server.internal.Data.Expressions.StringEndsWith)paramObject).mApiObject;
      }
      if ((paramObject instanceof com.belnevo.server.internal.Data.Expressions.StringEndsWith)) {
        return new StringEndsWith((com.belnevo.server.internal.Data.Expressions.StringEndsWith)paramObject);
      }
      throw new IllegalArgumentException();
    }
    
    public Object getNetObject(Object paramObject) { return getNETObject(paramObject); }
    
    public Object getApiObject(Object paramObject) { return getAPIObject(paramObject); }
    
    /**
     * Builds the shared Resolver on first use and hands back the same one afterwards.
     */
    public static ObjectResolver getResolver() {
      if (sharedResolver == null) {
        sharedResolver = new Resolver();
      }
      return sharedResolver;
    }
  }
}
