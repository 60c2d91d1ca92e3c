package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Date;

/**
 * Compares two dates. When the first one is greater than the second, returns true.
 * */
public final class DateTimeGreaterThan extends BinaryOperation<Boolean,Date>
{
	/**
	 * Constructor.
	 * */
	public DateTimeGreaterThan()
	{
		// No operands are supplied here, so the internal comparison starts with its own defaults.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThan());
	}

	/**
	 * Constructor.
	 *
	 * @param operand1 The left operand of binary operation.
	 * @param operand2 The right operand of binary operation.
	 * */
	public DateTimeGreaterThan(
		DateTimeDataField operand1,
		Date operand2)
	{
		// The resolvers return Object, so the cast narrows the field to the type the internal
		// constructor takes. The Date is converted through the DateTime resolver.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThan(
			(com.belnevo.server.internal.Data.DateTimeDataField)DateTimeDataField.Resolver.getNETObject(operand1),
			DateTime.Resolver.getNETObject(operand2)));
	}

	/**
	 * Constructor.
	 *
	 * @param operand1 The left operand of binary operation.
	 * @param operand2 The right operand of binary operation.
	 * */
	public DateTimeGreaterThan(
		IOperand_1<Date> operand1,
		IOperand_1<Date> operand2)
	{
		// Operand order matters: true means the first operand is greater than the second.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThan(
			(com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(operand1),
			(com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(operand2)));
	}

	/**
	 * Calculates logical expression and return Boolean value depending on operands values.
	 *
	 * @param row The row on which to evaluate logical expression
	 * @return Boolean value of logical expression
	 */
	@Override
	public Boolean getTypedValue(Object row)
	{
		// The row goes through the generic object resolver before greaterThan is evaluated on it.
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThan)(this.internalOperation)).greaterThan(
			com.belnevo.sfxnet.System.Object.Resolver.getNETObject(row));
	}

	/**
	 * Wraps the given internal operation.
	 * @param operation The internal operation.
	 */
	public DateTimeGreaterThan(com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThan operation)
	{
		super(operation);
	}

	/**
	 * Displays this logical operation as text string.
	 *
	 * @return Text string representing this logical operation
	 */
	@Override
	public String toString()
	{
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThan)(this.internalOperation)).ToString();
	}

	/**
	 * Checks if two logical operations are equal.
	 *
	 * @param other The other logical operation to compare to this operation
	 *
	 * @return True when operations have the same parameters and false if they are different
	 */
	@Override
	public boolean equals(Object other)
	{
		// Null and any other operation type give false, even when the operands match.
		DateTimeGreaterThan other_ = (other instanceof DateTimeGreaterThan ? (DateTimeGreaterThan)other : null);

		if (other_ == null)
		{
			return false;
		}

		// Equality is decided entirely by the two wrapped internal operations.
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThan)(this.internalOperation)).Equals(other_.internalOperation);
	}

	static
	{
		// This runs when the class loads, so the pairing exists in the registry before this
		// wrapper is resolved.
		DateTimeGreaterThan.Resolver.init();
	}

	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			TypeRegistry.register(DateTimeGreaterThan.class, com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThan.class);
		}
		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}
			if (apiObject instanceof DateTimeGreaterThan)
			{
				// Returns the wrapped internal object itself.
				return (com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThan)((DateTimeGreaterThan)(apiObject)).internalOperation;
			}
			// Anything other than null or this wrapper type is rejected.
			throw new IllegalArgumentException();
		}
		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
			{
				return null;
			}
			// A wrapper already recorded on the internal object is returned instead of a new one.
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThan &&
				((com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThan)(netObject)).mApiObject != null)
			{
			    return ((com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThan)(netObject)).mApiObject;
			}
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThan)
			{
			    // Otherwise each call builds a fresh wrapper, so two calls may return different
			    // wrappers around one internal object.
			    return new DateTimeGreaterThan((com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThan)(netObject));
			}
			throw new IllegalArgumentException();
		}
	    @Override
		public Object getNetObject(Object apiObject)
	    {
			return getNETObject(apiObject);
	    }
	    @Override
		public Object getApiObject(Object netObject)
	    {
			return getAPIObject(netObject);
	    }
		private static ObjectResolver instance = null;
		public static ObjectResolver getResolver()
		{
			if(instance==null)
			{
				// Created on the first call and shared after that.
				instance = new DateTimeGreaterThan.Resolver();
			}
			return instance;
		}
	}
}
