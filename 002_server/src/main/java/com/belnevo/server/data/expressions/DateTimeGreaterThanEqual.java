package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Date;

/**
 * Compares two dates. When the first is greater than the second or equal, returns true.
 * */
public final class DateTimeGreaterThanEqual extends BinaryOperation<Boolean,Date>
{
	/**
	 * Constructor.
	 * */
	public DateTimeGreaterThanEqual()
	{
		// No operands are supplied here, so the internal comparison starts with its own defaults.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThanEqual());
	}

	/**
	 * Constructor.
	 *
	 * @param operand1 The left operand of binary operation.
	 * @param operand2 The right operand of binary operation.
	 * */
	public DateTimeGreaterThanEqual(
		DateTimeDataField operand1,
		Date operand2)
	{
		// The resolvers return Object, so the cast narrows the field to the internal type. The
		// Date is converted through the DateTime resolver.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThanEqual(
			(com.belnevo.server.internal.Data.DateTimeDataField)DateTimeDataField.Resolver.getNETObject(operand1),
			DateTime.Resolver.getNETObject(operand2)));
	}

	/**
	 * Constructor.
	 *
	 * @param operand1 The left operand of binary operation.
	 * @param operand2 The right operand of binary operation.
	 * */
	public DateTimeGreaterThanEqual(
		IOperand_1<Date> operand1,
		IOperand_1<Date> operand2)
	{
		// Operand order matters: true means the first operand is greater than or equal to the
		// second.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThanEqual(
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
		// The row goes through the generic object resolver before greaterThanEqual is evaluated on
		// it.
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThanEqual)(this.internalOperation)).greaterThanEqual(
			com.belnevo.sfxnet.System.Object.Resolver.getNETObject(row));
	}

	/**
	 * Wraps the given internal operation.
	 * @param operation The internal operation.
	 */
	public DateTimeGreaterThanEqual(com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThanEqual operation)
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
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThanEqual)(this.internalOperation)).ToString();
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
		// Null and any other operation type give false, including a strict greater-than with the
		// same operands.
		DateTimeGreaterThanEqual other_ = (other instanceof DateTimeGreaterThanEqual ? (DateTimeGreaterThanEqual)other : null);

		if (other_ == null)
		{
			return false;
		}

		// Equality is decided entirely by the two wrapped internal operations.
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThanEqual)(this.internalOperation)).Equals(other_.internalOperation);
	}

	static
	{
		// This runs when the class loads, so the pairing is registered before any conversion
		// through this class.
		DateTimeGreaterThanEqual.Resolver.init();
	}

	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			TypeRegistry.register(DateTimeGreaterThanEqual.class, com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThanEqual.class);
		}
		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}
			if (apiObject instanceof DateTimeGreaterThanEqual)
			{
				// Returns the wrapped internal object itself.
				return (com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThanEqual)((DateTimeGreaterThanEqual)(apiObject)).internalOperation;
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
			// A wrapper already recorded on the internal object is returned in preference to a new
			// one.
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThanEqual &&
				((com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThanEqual)(netObject)).mApiObject != null)
			{
			    return ((com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThanEqual)(netObject)).mApiObject;
			}
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThanEqual)
			{
			    // Otherwise each call builds a fresh wrapper, so repeated calls may yield
			    // different wrappers for one internal object.
			    return new DateTimeGreaterThanEqual((com.belnevo.server.internal.Data.Expressions.DateTimeGreaterThanEqual)(netObject));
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
				// Created on the first call and reused afterwards.
				instance = new DateTimeGreaterThanEqual.Resolver();
			}
			return instance;
		}
	}
}
