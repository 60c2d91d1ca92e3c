/*
 * Exposes an internal DateTimeYear operation as a public expression that reads a Date operand and
 * yields its year as a Double. Each instance keeps the internal operation in the inherited
 * internalOperation field. Every method converts its arguments through the matching Resolver and
 * then delegates to that operation. The nested Resolver maps in both directions between the
 * wrapper and the internal object, and reuses the wrapper recorded in mApiObject when there is
 * one. The static block registers the pairing with ResolverRegistry when the class loads.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;
import com.belnevo.sfxnet.internal.IResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

import java.util.Date;

public final class DateTimeYear extends UnaryOperation<Double, Date>
{
  /**
   * Runs once at class load, so the wrapper/internal pairing is in ResolverRegistry before any
   * lookup depends on it.
   */
  static
  {
    DateTimeYear.Resolver.init();
  }

  public DateTimeYear()
  {
    this(new com.belnevo.server.internal.Data.Expressions.DateTimeYear());
  }

  /**
   * DateTimeDataField.Resolver turns the field into its internal form, and that form is passed to
   * the internal constructor.
   */
  public DateTimeYear(DateTimeDataField field)
  {
    this(new com.belnevo.server.internal.Data.Expressions.DateTimeYear((com.belnevo.server.internal.Data.DateTimeDataField)DateTimeDataField.Resolver.getNETObject(field)));
  }

  /**
   * Accepts any operand that produces a Date; IOperand_1.Resolver converts it to the internal
   * operand type.
   */
  public DateTimeYear(IOperand_1<Date> operand)
  {
    this(new com.belnevo.server.internal.Data.Expressions.DateTimeYear((com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(operand)));
  }

  /**
   * The item is converted to its internal object form, and the year comes straight from
   * getYearOfDate on the wrapped operation.
   */
  public Double getTypedValue(Object item)
  {
    return ((com.belnevo.server.internal.Data.Expressions.DateTimeYear)this.internalOperation).getYearOfDate(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(item));
  }

  /**
   * Wraps an existing internal operation; Resolver.getAPIObject uses it when no wrapper is
   * recorded yet.
   */
  public DateTimeYear(com.belnevo.server.internal.Data.Expressions.DateTimeYear year)
  {
    super(year);
  }

  public String toString()
  {
    return ((com.belnevo.server.internal.Data.Expressions.DateTimeYear)this.internalOperation).ToString();
  }

  /**
   * Two wrappers are equal when their internal operations are equal by the internal Equals; null
   * or any non-DateTimeYear gives false.
   */
  public boolean equals(Object other)
  {
    DateTimeYear year = other instanceof DateTimeYear ? (DateTimeYear)other : null;
    return year == null?false:((com.belnevo.server.internal.Data.Expressions.DateTimeYear)this.internalOperation).Equals(year.internalOperation);
  }

  /**
   * Static converters between DateTimeYear and its internal class, plus an IResolver instance for
   * callers that need an object rather than static methods.
   */
  public static class Resolver implements IResolver
  {
    private static IResolver resolver = null;

    public static void init()
    {
      ResolverRegistry.register(DateTimeYear.class, com.belnevo.server.internal.Data.Expressions.DateTimeYear.class);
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
      else if(value instanceof DateTimeYear)
      {
        return (com.belnevo.server.internal.Data.Expressions.DateTimeYear)((DateTimeYear)value).internalOperation;
      }
      else
      {
        throw new IllegalArgumentException();
      }
    }

    /**
     * When the internal object already records a wrapper in mApiObject, that same wrapper is
     * returned, so repeated conversions give one instance. Otherwise a new wrapper is built around
     * it. A non-matching type throws IllegalArgumentException.
     */
    public static Object getAPIObject(Object value)
    {
      if(value == null)
      {
        return null;
      }
      else if(value instanceof com.belnevo.server.internal.Data.Expressions.DateTimeYear && ((com.belnevo.server.internal.Data.Expressions.DateTimeYear)value).mApiObject != null)
      {
        return ((com.belnevo.server.internal.Data.Expressions.DateTimeYear)value).mApiObject;
      }
      else if(value instanceof com.belnevo.server.internal.Data.Expressions.DateTimeYear)
      {
        return new DateTimeYear((com.belnevo.server.internal.Data.Expressions.DateTimeYear)value);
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
     * Created on the first call and returned unchanged on every later call.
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
