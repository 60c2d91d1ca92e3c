/*
 * Presents an internal numeric condition through the public API as a Condition over Double values.
 * Unlike the sibling operation classes it is not final and does not override getTypedValue. The
 * inherited internalOperation is cast to the internal NumericCondition only for text and equality.
 * The nested Resolver converts in both directions, reusing a wrapper already recorded in
 * mApiObject.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public class NumericCondition extends Condition<Double>
{
  static {
          Resolver.init();
  }

  @Override
  public String toString() {
          return ((com.belnevo.server.internal.Data.Expressions.NumericCondition) internalOperation).ToString();
  }
  public NumericCondition(com.belnevo.server.internal.Data.Expressions.NumericCondition baseObj) {
      super(baseObj);
  }

  public NumericCondition()
    {
        // Wraps a freshly created internal NumericCondition.
        this(new com.belnevo.server.internal.Data.Expressions.NumericCondition());
    }

  public boolean equals(Object obj)
  {
          // Only another NumericCondition can be equal, and only when the internal operations
          // report Equals.
          NumericCondition condition = (obj instanceof NumericCondition) ? (NumericCondition) obj : null;
          if (condition == null) return false;
          return ((com.belnevo.server.internal.Data.Expressions.NumericCondition)internalOperation).Equals(condition.internalOperation);
  }



public static class Resolver implements  ObjectResolver
{
          private static ObjectResolver resolver = null;
          public static  void init() {
                  TypeRegistry.register(NumericCondition.class, com.belnevo.server.internal.Data.Expressions.NumericCondition.class);
          }

          public static  Object getNETObject(Object o) {
                  // Null maps to null. An object that is not a NumericCondition throws
                  // IllegalArgumentException.
                  if (o == null) return null;
                  if (o instanceof NumericCondition)
                          return (com.belnevo.server.internal.Data.Expressions.NumericCondition)((NumericCondition)o).internalOperation;
                  throw new IllegalArgumentException();
          }

          public static  Object getAPIObject(Object o) {
                  if (o == null) return null;
                  // Returns the recorded wrapper from mApiObject when there is one; otherwise it
                  // creates a new NumericCondition around the internal object.
                  if (o instanceof com.belnevo.server.internal.Data.Expressions.NumericCondition  && ((com.belnevo.server.internal.Data.Expressions.NumericCondition)o).mApiObject != null) return ((com.belnevo.server.internal.Data.Expressions.NumericCondition)o).mApiObject;
                  if (o instanceof com.belnevo.server.internal.Data.Expressions.NumericCondition)
                          return new NumericCondition((com.belnevo.server.internal.Data.Expressions.NumericCondition)o);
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
