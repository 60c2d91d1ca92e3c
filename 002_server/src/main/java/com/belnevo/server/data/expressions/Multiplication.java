/*
 * Presents an internal multiplication of two Double operands through the public API as a
 * BinaryOperation. The inherited internalOperation holds the internal object, which is cast back
 * to the internal Multiplication for evaluation, text and equality. The nested Resolver maps
 * between the two sides and reuses any wrapper already recorded in the internal object's
 * mApiObject. The static block registers the class pair in TypeRegistry when the class is
 * initialized.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class Multiplication extends BinaryOperation<Double, Double>
{
  static {
          Resolver.init();
  }

  public Double getTypedValue(Object context)
    {
        // Computes the product for the context through evaluateDouble, after converting the
        // context to its internal form.
        return ((com.belnevo.server.internal.Data.Expressions.Multiplication)internalOperation).evaluateDouble(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(context));
    }

  @Override
  public String toString() {
          return ((com.belnevo.server.internal.Data.Expressions.Multiplication) internalOperation).ToString();
  }
  public Multiplication(com.belnevo.server.internal.Data.Expressions.Multiplication baseObj) {
      super(baseObj);
  }

  public Multiplication()
    {
        // Wraps a new internal multiplication created without operands.
        this(new com.belnevo.server.internal.Data.Expressions.Multiplication());
    }

    public Multiplication(IOperand_1<Double> operand1, IOperand_1<Double> operand2)
    {
        // Each operand is converted to its internal form before the internal multiplication is
        // built, so both must be objects that IOperand_1.Resolver accepts.
        this(new com.belnevo.server.internal.Data.Expressions.Multiplication((com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(operand1), (com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(operand2)));
    }

  public boolean equals(Object obj)
  {
          // Only another Multiplication can be equal, and only when the internal operations report
          // Equals.
          Multiplication multiplication = (obj instanceof Multiplication) ? (Multiplication) obj : null;
          if (multiplication == null) return false;
          return ((com.belnevo.server.internal.Data.Expressions.Multiplication)internalOperation).Equals(multiplication.internalOperation);
  }



public static class Resolver implements  ObjectResolver
{
          private static ObjectResolver resolver = null;
          public static  void init() {
                  TypeRegistry.register(Multiplication.class, com.belnevo.server.internal.Data.Expressions.Multiplication.class);
          }

          public static  Object getNETObject(Object o) {
                  // Null maps to null. Any object that is not a Multiplication throws
                  // IllegalArgumentException.
                  if (o == null) return null;
                  if (o instanceof Multiplication)
                          return (com.belnevo.server.internal.Data.Expressions.Multiplication)((Multiplication)o).internalOperation;
                  throw new IllegalArgumentException();
          }

          public static  Object getAPIObject(Object o) {
                  if (o == null) return null;
                  // Returns the wrapper already stored in mApiObject when there is one; otherwise
                  // it builds a new Multiplication around the internal object.
                  if (o instanceof com.belnevo.server.internal.Data.Expressions.Multiplication  && ((com.belnevo.server.internal.Data.Expressions.Multiplication)o).mApiObject != null) return ((com.belnevo.server.internal.Data.Expressions.Multiplication)o).mApiObject;
                  if (o instanceof com.belnevo.server.internal.Data.Expressions.Multiplication)
                          return new Multiplication((com.belnevo.server.internal.Data.Expressions.Multiplication)o);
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
                  // instance afterwards.
                  if (resolver == null) resolver = new Resolver();
                  return resolver;
          }
  } // End Resolver
}
