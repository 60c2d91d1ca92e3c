/*
 * Presents an internal equality test between two Double operands through the public API as a
 * BinaryOperation with a Boolean result. It can be built from two operands or from a
 * NumericDataField and a double. The inherited internalOperation is cast to the internal
 * NumericEqual for evaluation, text and equality. The nested Resolver converts between the two
 * sides and reuses a wrapper already recorded in mApiObject. The static block registers the class
 * pair in TypeRegistry when the class is initialized.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.NumericDataField;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class NumericEqual extends BinaryOperation<Boolean, Double>
{
  static {
          Resolver.init();
  }

  public Boolean getTypedValue(Object context)
    {
        // Evaluates through evaluateBoolean after converting the context to its internal form.
        return ((com.belnevo.server.internal.Data.Expressions.NumericEqual)internalOperation).evaluateBoolean(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(context));
    }

  @Override
  public String toString() {
          return ((com.belnevo.server.internal.Data.Expressions.NumericEqual) internalOperation).ToString();
  }
  public NumericEqual(com.belnevo.server.internal.Data.Expressions.NumericEqual baseObj) {
      super(baseObj);
  }

  public NumericEqual()
    {
        this(new com.belnevo.server.internal.Data.Expressions.NumericEqual());
    }

    public NumericEqual(NumericDataField dataField, double cliendValue)
    {
        // The data field is converted through NumericDataField.Resolver, and the double is passed
        // to the internal constructor unchanged.
        this(new com.belnevo.server.internal.Data.Expressions.NumericEqual((com.belnevo.server.internal.Data.NumericDataField)NumericDataField.Resolver.getNETObject(dataField), cliendValue));
    }

    public NumericEqual(IOperand_1<Double> operand1, IOperand_1<Double> operand2)
    {
        // Both operands are converted to their internal forms, so each must be accepted by
        // IOperand_1.Resolver.
        this(new com.belnevo.server.internal.Data.Expressions.NumericEqual((com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(operand1), (com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(operand2)));
    }

  public boolean equals(Object obj)
  {
          // Only another NumericEqual can be equal, and only when the internal operations report
          // Equals.
          NumericEqual equal = (obj instanceof NumericEqual) ? (NumericEqual) obj : null;
          if (equal == null) return false;
          return ((com.belnevo.server.internal.Data.Expressions.NumericEqual)internalOperation).Equals(equal.internalOperation);
  }



public static class Resolver implements  ObjectResolver
{
          private static ObjectResolver resolver = null;
          public static  void init() {
                  TypeRegistry.register(NumericEqual.class, com.belnevo.server.internal.Data.Expressions.NumericEqual.class);
          }

          public static  Object getNETObject(Object o) {
                  // Null maps to null. Any object that is not a NumericEqual throws
                  // IllegalArgumentException.
                  if (o == null) return null;
                  if (o instanceof NumericEqual)
                          return (com.belnevo.server.internal.Data.Expressions.NumericEqual)((NumericEqual)o).internalOperation;
                  throw new IllegalArgumentException();
          }

          public static  Object getAPIObject(Object o) {
                  if (o == null) return null;
                  // Reuses the wrapper stored in mApiObject when present; otherwise it builds a
                  // new NumericEqual around the internal object.
                  if (o instanceof com.belnevo.server.internal.Data.Expressions.NumericEqual  && ((com.belnevo.server.internal.Data.Expressions.NumericEqual)o).mApiObject != null) return ((com.belnevo.server.internal.Data.Expressions.NumericEqual)o).mApiObject;
                  if (o instanceof com.belnevo.server.internal.Data.Expressions.NumericEqual)
                          return new NumericEqual((com.belnevo.server.internal.Data.Expressions.NumericEqual)o);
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
