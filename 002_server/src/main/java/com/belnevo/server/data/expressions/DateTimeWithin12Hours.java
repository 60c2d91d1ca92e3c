/*
 * Wraps the internal DateTimeWithin12Hours operation as a BinaryOperation that takes
 * java.util.Date values and yields Boolean. One constructor compares a DateTimeDataField with a
 * fixed Date, and another compares two IOperand_1 operands. Each argument is turned into its
 * internal form by its Resolver before the internal operation is created. getTypedValue, toString
 * and equals forward to the internal object held in the inherited internalOperation field. The
 * nested Resolver converts between wrapper and internal object, and the static block registers the
 * pair with ResolverRegistry.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;

/**
 * <p>
 * The Boolean comparison, which evaluates to True whenever first and second arguments differ by no more than 12 hours.
 * </p>
 */
public final class DateTimeWithin12Hours extends BinaryOperation<Boolean,java.util.Date>
{
	static
	{
		// Executed once, when the class initializes, before any constructor or static member is
		// reached.
		DateTimeWithin12Hours.Resolver.init();
	}
	
	public DateTimeWithin12Hours()
	{
		// Backs the wrapper with an internal operation that has no arguments yet.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeWithin12Hours());
	}
	
	/**
	 * <p>
	 * Creates a new instance of the DateTimeWithin12Hours class.
	 * </p>
	 *
	 * @param targetField The field whose values the DateTimeWithin12Hours operator is applied.
	 * @param value The date to compare against.
	 */
	public DateTimeWithin12Hours(DateTimeDataField targetField, java.util.Date value)
	{
		// DateTimeDataField.Resolver unwraps the field, while System.DateTime.Resolver converts
		// the java.util.Date to the internal date form; the internal constructor takes both in
		// that order.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeWithin12Hours(
			(com.belnevo.server.internal.Data.DateTimeDataField)DateTimeDataField.Resolver.getNETObject(
			targetField),com.belnevo.sfxnet.System.DateTime.Resolver.getNETObject(value)));
	}

	/**
	 * <p>
	 * Creates a new instance of the DateTimeWithin12Hours class.
	 * </p>
	 *
	 * @param argument1 The argument whose values the DateTimeWithin12Hours operator is applied.
	 * @param argument2 The second argument to compare against.
	 */
	public DateTimeWithin12Hours(IOperand_1<java.util.Date> argument1, IOperand_1<java.util.Date> argument2)
	{
		// Each operand is unwrapped through IOperand_1.Resolver, and the original order of
		// argument1 and argument2 is kept.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeWithin12Hours(
			(com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(
			argument1),(com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(
			argument2)));
	}

	@Override
	public Boolean getTypedValue(Object argument)
	{
		// System.Object.Resolver converts the argument before evaluate11 on the internal operation
		// computes the Boolean returned here.
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeWithin12Hours)internalOperation).evaluate11(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(argument));
	}

	/**
	 * Adopts an existing internal operation, as Resolver.getAPIObject does when no wrapper is
	 * recorded for it.
	 */
	public DateTimeWithin12Hours(com.belnevo.server.internal.Data.Expressions.DateTimeWithin12Hours operation)
	{
        super(operation);
	}
	
	@Override
	public String toString()
	{
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeWithin12Hours)internalOperation).ToString();
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// A null or differently typed object is never equal; matching wrappers defer to their
		// internal operations' Equals.
		DateTimeWithin12Hours diff = obj instanceof DateTimeWithin12Hours ? (DateTimeWithin12Hours)obj : null;
		if (diff == null)
			return false;
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeWithin12Hours)internalOperation).Equals(diff.internalOperation);
	}
	
	public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver
	{
		public static void init()
		{
			com.belnevo.sfxnet.internal.ResolverRegistry.register(DateTimeWithin12Hours.class, com.belnevo.server.internal.Data.Expressions.DateTimeWithin12Hours.class);
		}
		
		/**
		 * Null maps to null and a DateTimeWithin12Hours maps to its internal operation; other
		 * types raise IllegalArgumentException.
		 */
		public static Object getNETObject(Object apiObj)
		{
			if (apiObj == null)
				return null;
			if (apiObj instanceof DateTimeWithin12Hours)
			{
				return (((com.belnevo.server.internal.Data.Expressions.DateTimeWithin12Hours)((DateTimeWithin12Hours)apiObj).internalOperation));
			}
			else
				throw new IllegalArgumentException();
		} 
		
		public static Object getAPIObject(Object netObj)
		{
			if (netObj == null)
				return null;
			// The wrapper cached in mApiObject is returned when present, so round trips keep
			// identity; otherwise a new wrapper is constructed. Null yields null and unrelated
			// types raise IllegalArgumentException.
			if (netObj instanceof com.belnevo.server.internal.Data.Expressions.DateTimeWithin12Hours && ((com.belnevo.server.internal.Data.Expressions.DateTimeWithin12Hours)netObj).mApiObject != null)
				return ((com.belnevo.server.internal.Data.Expressions.DateTimeWithin12Hours)netObj).mApiObject;
			else if (netObj instanceof com.belnevo.server.internal.Data.Expressions.DateTimeWithin12Hours)
				return new DateTimeWithin12Hours((com.belnevo.server.internal.Data.Expressions.DateTimeWithin12Hours)netObj);
			else
				throw new IllegalArgumentException();
		}
		
		/**
		 * Forwards to the static converter so this resolver works through the ObjectResolver
		 * interface.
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
		 * Builds the single resolver on the first call and returns it on every later call.
		 */
		public static com.belnevo.sfxnet.internal.ObjectResolver getResolver()
		{
			if (resolver == null)
				resolver = new DateTimeWithin12Hours.Resolver();
			return resolver;
		}
	}
}
