/*
 * Presents an internal Boolean negation through the public API as a UnaryOperation over one
 * Boolean operand. The inherited internalOperation is cast to the internal Not for evaluation,
 * text and equality. The nested Resolver converts between the two sides and reuses a wrapper
 * already recorded in mApiObject. Its static block registers the class pair in TypeRegistry when
 * the class is initialized.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class Not extends UnaryOperation<Boolean, Boolean>
{
  static {
          Resolver.init();
  }

  public Boolean getTypedValue(Object context)
    {
        // Evaluates through evaluateBoolean after converting the context to its internal form.
        return ((com.belnevo.server.internal.Data.Expressions.Not)internalOperation).evaluateBoolean(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(context));
    }

  @Override
  public String toString() {
          return ((com.belnevo.server.internal.Data.Expressions.Not) internalOperation).ToString();
  }
  public Not(com.belnevo.server.internal.Data.Expressions.Not baseObj) {
      super(baseObj);
  }

  public Not()
    {
        this(new com.belnevo.server.internal.Data.Expressions.Not());
    }

    public Not(IOperand_1<Boolean> operand)
    {
        // The operand is converted to its internal form first, so it must be an object that
        // IOperand_1.Resolver accepts.
        this(new com.belnevo.server.internal.Data.Expressions.Not((com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(operand)));
    }

  public boolean equals(Object obj)
  {
          // Only another Not can be equal, and only when the internal operations report Equals.
          Not not = (obj instanceof Not) ? (Not) obj : null;
          if (not == null) return false;
          return ((com.belnevo.server.internal.Data.Expressions.Not)internalOperation).Equals(not.internalOperation);
  }



public static class Resolver implements  ObjectResolver
{
          private static ObjectResolver resolver = null;
          public static  void init() {
                  TypeRegistry.register(Not.class, com.belnevo.server.internal.Data.Expressions.Not.class);
          }

          public static  Object getNETObject(Object o) {
                  // Null maps to null. Any other type throws IllegalArgumentException.
                  if (o == null) return null;
                  if (o instanceof Not)
                          return (com.belnevo.server.internal.Data.Expressions.Not)((Not)o).internalOperation;
                  throw new IllegalArgumentException();
          }

          public static  Object getAPIObject(Object o) {
                  if (o == null) return null;
                  // Reuses the wrapper recorded in mApiObject when present; otherwise it wraps the
                  // internal object in a new Not.
                  if (o instanceof com.belnevo.server.internal.Data.Expressions.Not  && ((com.belnevo.server.internal.Data.Expressions.Not)o).mApiObject != null) return ((com.belnevo.server.internal.Data.Expressions.Not)o).mApiObject;
                  if (o instanceof com.belnevo.server.internal.Data.Expressions.Not)
                          return new Not((com.belnevo.server.internal.Data.Expressions.Not)o);
                  throw new IllegalArgumentException();
          }
          public Object getNetObject(Object o) {
                  return getNETObject(o);
          }
          public Object getApiObject(Object o) {
                  return getAPIObject(o);
          }
          public static  ObjectResolver getResolver() {
                  // Creates the instance when the cached field is null and returns the cached
                  // instance on later calls.
                  if (resolver == null) resolver = new Resolver();
                  return resolver;
          }
  } // End Resolver
}
