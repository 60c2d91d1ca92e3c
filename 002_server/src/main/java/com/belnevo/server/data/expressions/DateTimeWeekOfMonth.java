/*
 * Wraps the internal DateTimeWeekOfMonth operation so it can serve as a UnaryOperation that takes
 * java.util.Date values and yields Double. Each public constructor creates a new internal
 * operation, unwrapping a DateTimeDataField or IOperand_1 argument to its internal counterpart
 * first. The last constructor adopts an internal operation that already exists. Evaluation, text
 * form and equality go to that internal object through the inherited internalOperation field. The
 * nested Resolver maps between wrapper and internal object, and the static block pairs the two
 * classes in ResolverRegistry.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;

/**
 * <p>
 * The DateTimeWeekOfMonth operation converts a DateTime to the week of the month it falls in.
 * </p>
 */
public final class DateTimeWeekOfMonth extends UnaryOperation<Double, java.util.Date>
{
	static
	{
		// Runs once when the class is initialized, before any constructor or static member of the
		// class is used.
		DateTimeWeekOfMonth.Resolver.init();
	}
	
	public DateTimeWeekOfMonth()
	{
		// Builds an internal operation with no argument attached.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeWeekOfMonth());
	}
	
	/**
	 * <p>
	 * Creates a new instance of the DateTimeWeekOfMonth class.
	 * </p>
	 *
	 * @param targetField The DateTimeDataField to whose values the DateTimeWeekOfMonth operator is applied.
	 */
	public DateTimeWeekOfMonth(DateTimeDataField targetField)
	{
		// DateTimeDataField.Resolver turns the public field into the internal field type that the
		// internal constructor expects.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeWeekOfMonth(
			(com.belnevo.server.internal.Data.DateTimeDataField)DateTimeDataField.Resolver.getNETObject(
			targetField)));
	}

	/**
	 * <p>
	 * Creates a new instance of the DateTimeWeekOfMonth class.
	 * </p>
	 *
	 * @param argument The argument whose values the DateTimeWeekOfMonth operator is applied.
	 */
	public DateTimeWeekOfMonth(IOperand_1<java.util.Date> argument)
	{
		// Operands are unwrapped through IOperand_1.Resolver instead, which lets a computed
		// operand, not only a field, supply the dates.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeWeekOfMonth(
			(com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(
			argument)));
	}

	@Override
	public Double getTypedValue(Object argument)
	{
		// Converts the argument with System.Object.Resolver, then lets evaluate9 on the internal
		// operation produce the Double returned here.
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeWeekOfMonth)internalOperation).evaluate9(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(argument));
	}

	/**
	 * Used when an internal operation already exists, as in Resolver.getAPIObject for an object
	 * without a wrapper.
	 */
	public DateTimeWeekOfMonth(com.belnevo.server.internal.Data.Expressions.DateTimeWeekOfMonth operation)
	{
        super(operation);
	}
	
	@Override
	public String toString()
	{
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeWeekOfMonth)internalOperation).ToString();
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// Anything that is not a DateTimeWeekOfMonth, null included, is unequal; two wrappers
		// compare by their internal operations.
		DateTimeWeekOfMonth diff = obj instanceof DateTimeWeekOfMonth ? (DateTimeWeekOfMonth)obj : null;
		if (diff == null)
			return false;
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeWeekOfMonth)internalOperation).Equals(diff.internalOperation);
	}
	
	public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
	{
		public static void init()
		{
			com.belnevo.sfxnet.internal.ResolverRegistry.register(DateTimeWeekOfMonth.class, com.belnevo.server.internal.Data.Expressions.DateTimeWeekOfMonth.class);
		}
		
		/**
		 * Returns null for null and the wrapped internal operation for a DateTimeWeekOfMonth; any
		 * other type raises IllegalArgumentException.
		 */
		public static Object getNETObject(Object apiObj)
		{
			if (apiObj == null)
				return null;
			if (apiObj instanceof DateTimeWeekOfMonth)
			{
				return (((com.belnevo.server.internal.Data.Expressions.DateTimeWeekOfMonth)((DateTimeWeekOfMonth)apiObj).internalOperation));
			}
			else
				throw new IllegalArgumentException();
		} 
		
		public static Object getAPIObject(Object netObj)
		{
			if (netObj == null)
				return null;
			// An existing wrapper stored in mApiObject is reused, keeping one wrapper per internal
			// object; without one, a new wrapper is created. Null returns null and other types
			// raise IllegalArgumentException.
			if (netObj instanceof com.belnevo.server.internal.Data.Expressions.DateTimeWeekOfMonth && ((com.belnevo.server.internal.Data.Expressions.DateTimeWeekOfMonth)netObj).mApiObject != null)
				return ((com.belnevo.server.internal.Data.Expressions.DateTimeWeekOfMonth)netObj).mApiObject;
			else if (netObj instanceof com.belnevo.server.internal.Data.Expressions.DateTimeWeekOfMonth)
				return new DateTimeWeekOfMonth((com.belnevo.server.internal.Data.Expressions.DateTimeWeekOfMonth)netObj);
			else
				throw new IllegalArgumentException();
		}
		
		/**
		 * Delegates to the static converter so an ObjectResolver instance can be handed out.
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
		 * Lazily creates one resolver on first use and returns it from then on.
		 */
		public static com.belnevo.sfxnet.internal.ObjectResolver getResolver()
		{
			if (resolver == null)
				resolver = new DateTimeWeekOfMonth.Resolver();
			return resolver;
		}
	}
}
