package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Date;

/**
 * Equal operation comparing dates.
 * */
public final class DateTimeEqual extends BinaryOperation<Boolean,Date>
{
	/**
	 * Constructor.
	 * */
	public DateTimeEqual()
	{
		// No operands are supplied here, so the internal operation starts with its own defaults.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeEqual());
	}

	/**
	 * Constructor.
	 * 
	 * @param operand1 The left operand of binary operation.
	 * @param operand2 The right operand of binary operation.
	 * */
	public DateTimeEqual(
		DateTimeDataField operand1,
		Date operand2)
	{
		// Each resolver returns Object, so the casts narrow the field to the type the internal
		// constructor takes. The Date goes through the DateTime resolver.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeEqual(
			(com.belnevo.server.internal.Data.DateTimeDataField)DateTimeDataField.Resolver.getNETObject(operand1),
			DateTime.Resolver.getNETObject(operand2)));
	}

	/**
	 * Constructor.
	 * 
	 * @param operand1 The left operand of binary operation.
	 * @param operand2 The right operand of binary operation.
	 * */
	public DateTimeEqual(
		IOperand_1<Date> operand1, 
		IOperand_1<Date> operand2)
	{
		// Both operands are unwrapped to their internal counterparts, and this wrapper keeps no
		// reference of its own to them.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeEqual(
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
		// The row goes through the generic object resolver before the internal operation evaluates
		// it.
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeEqual)(this.internalOperation)).equal(
			com.belnevo.sfxnet.System.Object.Resolver.getNETObject(row));
	}
	
	/**
	 * Wraps the given internal operation.
	 * @param operation The internal operation.
	 */
	public DateTimeEqual(com.belnevo.server.internal.Data.Expressions.DateTimeEqual operation)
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
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeEqual)(this.internalOperation)).ToString();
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
		// Null and any other operation type, including the other date comparisons, compare
		// unequal.
		DateTimeEqual other_ = (other instanceof DateTimeEqual ? (DateTimeEqual)other : null);

		if (other_ == null)
		{
			return false;
		}

		// Equality is decided entirely by the two wrapped internal operations.
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeEqual)(this.internalOperation)).Equals(other_.internalOperation);
	}
	
	static
	{
		// This runs when the class loads, so the pairing is registered before anything in this
		// class is used.
		DateTimeEqual.Resolver.init();
	}
	
	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			TypeRegistry.register(DateTimeEqual.class, com.belnevo.server.internal.Data.Expressions.DateTimeEqual.class);
		}		
		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}
			if (apiObject instanceof DateTimeEqual)
			{
				// Returns the wrapped internal object itself.
				return (com.belnevo.server.internal.Data.Expressions.DateTimeEqual)((DateTimeEqual)(apiObject)).internalOperation;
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
			// A wrapper already recorded on the internal object is returned as is.
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeEqual &&
				((com.belnevo.server.internal.Data.Expressions.DateTimeEqual)(netObject)).mApiObject != null)
			{
			    return ((com.belnevo.server.internal.Data.Expressions.DateTimeEqual)(netObject)).mApiObject;
			}			
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeEqual)
			{
			    // Otherwise each call builds a new wrapper, so repeated calls can give distinct
			    // wrappers around the same internal object.
			    return new DateTimeEqual((com.belnevo.server.internal.Data.Expressions.DateTimeEqual)(netObject));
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
				// Created on the first call and reused after that.
				instance = new DateTimeEqual.Resolver();
			}
			return instance;
		}
	}
}
