/*
 * Exposes the internal DateTimeTicks operation as a UnaryOperation that takes java.util.Date
 * values and yields Double, by wrapping an internal object that does the actual work. The public
 * constructors each build a fresh internal operation, first converting a DateTimeDataField or
 * IOperand_1 argument to its internal counterpart through that type's Resolver. The last
 * constructor adopts an internal operation that already exists. getTypedValue, toString and equals
 * all forward to that object through the inherited internalOperation field. The nested Resolver
 * converts in both directions between wrapper and internal object.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;

/**
 * <p>
 * The DateTimeTicks operation converts a DateTime to a numeric tick value.
 * </p>
 */
public final class DateTimeTicks extends UnaryOperation<Double, java.util.Date>
{
	/**
	 * Registration runs once, at class initialization, so it has happened before any constructor
	 * or static method of this class can run.
	 */
	static
	{
		DateTimeTicks.Resolver.init();
	}
	
	/**
	 * The internal operation built here is given no target argument.
	 */
	public DateTimeTicks()
	{
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeTicks());
	}
	
	/**
	 * <p>
	 * Creates a new instance of the DateTimeTicks class.
	 * </p>
	 *
	 * @param targetField The DateTimeDataField to whose values the DateTimeTicks operator is applied.
	 */
	public DateTimeTicks(DateTimeDataField targetField)
	{
		// The field wrapper is unwrapped to its internal DateTimeDataField through the field's own
		// Resolver, because the internal constructor accepts only internal types.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeTicks(
			(com.belnevo.server.internal.Data.DateTimeDataField)DateTimeDataField.Resolver.getNETObject(
			targetField)));
	}

	/**
	 * <p>
	 * Creates a new instance of the DateTimeTicks class.
	 * </p>
	 *
	 * @param argument The argument whose values the DateTimeTicks operator is applied.
	 */
	public DateTimeTicks(IOperand_1<java.util.Date> argument)
	{
		// Follows the same path as the field constructor, but the operand is unwrapped through
		// IOperand_1.Resolver, so an operand other than a plain field can feed the operation.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeTicks(
			(com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(
			argument)));
	}

	@Override
	public Double getTypedValue(Object argument)
	{
		// The argument is first converted to its internal form by System.Object.Resolver;
		// evaluate8 on the internal operation then computes the Double, which is returned
		// unchanged.
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeTicks)internalOperation).evaluate8(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(argument));
	}

	/**
	 * Adopts an existing internal operation; Resolver.getAPIObject calls this when that object has
	 * no wrapper yet.
	 */
	public DateTimeTicks(com.belnevo.server.internal.Data.Expressions.DateTimeTicks operation)
	{
        super(operation);
	}
	
	@Override
	public String toString()
	{
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeTicks)internalOperation).ToString();
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// Null and objects of any other class fail the instanceof test and give false; otherwise
		// the internal objects' Equals decides.
		DateTimeTicks diff = obj instanceof DateTimeTicks ? (DateTimeTicks)obj : null;
		if (diff == null)
			return false;
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeTicks)internalOperation).Equals(diff.internalOperation);
	}
	
	public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
	{
		public static void init()
		{
			com.belnevo.sfxnet.internal.ResolverRegistry.register(DateTimeTicks.class, com.belnevo.server.internal.Data.Expressions.DateTimeTicks.class);
		}
		
		/**
		 * Null maps to null, a DateTimeTicks maps to the internal operation it wraps, and any
		 * other type raises IllegalArgumentException.
		 */
		public static Object getNETObject(Object apiObj)
		{
			if (apiObj == null)
				return null;
			if (apiObj instanceof DateTimeTicks)
			{
				return (((com.belnevo.server.internal.Data.Expressions.DateTimeTicks)((DateTimeTicks)apiObj).internalOperation));
			}
			else
				throw new IllegalArgumentException();
		} 
		
		public static Object getAPIObject(Object netObj)
		{
			if (netObj == null)
				return null;
			// If the internal object already carries a wrapper in mApiObject, that wrapper is
			// returned, so repeated conversions yield the same instance; otherwise a new wrapper
			// is built around it.
			if (netObj instanceof com.belnevo.server.internal.Data.Expressions.DateTimeTicks && ((com.belnevo.server.internal.Data.Expressions.DateTimeTicks)netObj).mApiObject != null)
				return ((com.belnevo.server.internal.Data.Expressions.DateTimeTicks)netObj).mApiObject;
			else if (netObj instanceof com.belnevo.server.internal.Data.Expressions.DateTimeTicks)
				return new DateTimeTicks((com.belnevo.server.internal.Data.Expressions.DateTimeTicks)netObj);
			else
				throw new IllegalArgumentException();
		}
		
		/**
		 * Instance forms of the static converters, required by ObjectResolver; they add no
		 * behaviour of their own.
		 */
		public Object getNetObject(Object apiObj)
		{
			return getNETObject(apiObj);
		} 
		
		public Object getApiObject(Object netObj)
		{
			return getAPIObject(netObj);
		}
		
		private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;
		
		/**
		 * Creates the shared resolver on the first call and returns that same instance on every
		 * later call.
		 */
		public static com.belnevo.sfxnet.internal.ObjectResolver getResolver()
		{
			if (resolver == null)
				resolver = new DateTimeTicks.Resolver();
			return resolver;
		}
	}
}
