/*
 * Exposes an internal Division operation as a public binary expression over two Double operands
 * that yields a Double. The constructors convert operands with IOperand_1.Resolver before building
 * the internal operation. getTypedValue converts the item and calls the internal divide. The
 * nested Resolver maps between wrapper and internal object, and reuses the wrapper recorded in
 * mApiObject. The static block registers the pairing when the class loads.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.IResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

public final class Division extends BinaryOperation<Double, Double>
{
  static
  {
    // Runs at class load, so ResolverRegistry knows the pairing before any conversion.
    Division.Resolver.init();
  }

  public Division()
  {
    this(new com.belnevo.server.internal.Data.Expressions.Division());
  }

  /**
   * Both operands are converted to internal operands in order, left then right, and passed in that
   * order to the internal constructor.
   */
  public Division(IOperand_1<Double> left, IOperand_1<Double> right)
  {
    this(new com.belnevo.server.internal.Data.Expressions.Division((com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(left), (com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(right)));
  }

  public Double getTypedValue(Object item)
  {
    // The item is converted to its internal form, and the result comes straight from the internal
    // divide.
    return ((com.belnevo.server.internal.Data.Expressions.Division)this.internalOperation).divide(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(item));
  }

  /**
   * Wraps an existing internal operation; Resolver.getAPIObject uses it when no wrapper is
   * recorded.
   */
  public Division(com.belnevo.server.internal.Data.Expressions.Division division)
  {
    super(division);
  }

  public String toString()
  {
    return ((com.belnevo.server.internal.Data.Expressions.Division)this.internalOperation).ToString();
  }

  /**
   * Equal when the internal operations are equal by the internal Equals; null or another type
   * gives false.
   */
  public boolean equals(Object other)
  {
    Division division = other instanceof Division ? (Division)other : null;
    return division == null?false:((com.belnevo.server.internal.Data.Expressions.Division)this.internalOperation).Equals(division.internalOperation);
  }

  public static class Resolver implements IResolver
  {
    private static IResolver resolver = null;

    public static void init()
    {
      ResolverRegistry.register(Division.class, com.belnevo.server.internal.Data.Expressions.Division.class);
    }

    /**
     * Null maps to null and a wrapper maps to its internal operation; any other type throws
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object value)
    {
      if(value == null)
      {
        return null;
      }
      else if(value instanceof Division)
      {
        return (com.belnevo.server.internal.Data.Expressions.Division)((Division)value).internalOperation;
      }
      else
      {
        throw new IllegalArgumentException();
      }
    }

    /**
     * Returns the wrapper recorded in mApiObject when present, so one internal object keeps one
     * wrapper. Otherwise a new wrapper is built, and non-matching types throw
     * IllegalArgumentException.
     */
    public static Object getAPIObject(Object value)
    {
      if(value == null)
      {
        return null;
      }
      else if(value instanceof com.belnevo.server.internal.Data.Expressions.Division && ((com.belnevo.server.internal.Data.Expressions.Division)value).mApiObject != null)
      {
        return ((com.belnevo.server.internal.Data.Expressions.Division)value).mApiObject;
      }
      else if(value instanceof com.belnevo.server.internal.Data.Expressions.Division)
      {
        return new Division((com.belnevo.server.internal.Data.Expressions.Division)value);
      }
      else
      {
        throw new IllegalArgumentException();
      }
    }

    public Object getNetObject(Object value)
    {
      return getNETObject(value);
    }

    public Object getApiObject(Object value)
    {
      return getAPIObject(value);
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static IResolver getResolver()
    {
      if(resolver == null)
      {
        resolver = new Resolver();
      }

      return resolver;
    }
  }
}
