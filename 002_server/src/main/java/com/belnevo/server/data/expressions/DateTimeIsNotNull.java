package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Date;

/**
 * Checks if argument has a valid value.
 * */
public final class DateTimeIsNotNull extends UnaryOperation<Boolean,Date>
{
	/**
	 * Constructor.
	 * */
	public DateTimeIsNotNull()
	{
		// No operand is supplied here, so the internal check starts with its own defaults.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeIsNotNull());
	}

	/**
	 * Constructor.
	 * 
	 * @param operand The operand of this unary operation.
	 * */
	public DateTimeIsNotNull(DateTimeDataField operand)
	{
		// The resolver returns Object, so the cast narrows the field to the type the internal
		// constructor takes.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeIsNotNull(
			(com.belnevo.server.internal.Data.DateTimeDataField)DateTimeDataField.Resolver.getNETObject(operand)));
	}

	/**
	 * Constructor.
	 * 
	 * @param operand The operand of this unary operation.
	 * */
	public DateTimeIsNotNull(IOperand_1<Date> operand)
	{
		// The operand is unwrapped to its internal counterpart, and this wrapper keeps no
		// reference of its own to it.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeIsNotNull(
			(com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(operand)));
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
		// The row goes through the generic object resolver before notNull is evaluated on it.
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeIsNotNull)(this.internalOperation)).notNull(
			com.belnevo.sfxnet.System.Object.Resolver.getNETObject(row));
	}
	
	/**
	 * Wraps the given internal operation.
	 * @param operation The internal operation.
	 */
	public DateTimeIsNotNull(com.belnevo.server.internal.Data.Expressions.DateTimeIsNotNull operation)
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
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeIsNotNull)(this.internalOperation)).ToString();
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
		// Null and any other operation type give false, including a null check on the same
		// operand.
		DateTimeIsNotNull other_ = (other instanceof DateTimeIsNotNull ? (DateTimeIsNotNull)other : null);

		if (other_ == null)
		{
			return false;
		}

		// Equality is decided entirely by the two wrapped internal operations.
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeIsNotNull)(this.internalOperation)).Equals(other_.internalOperation);
	}

	static
	{
		// This runs when the class loads, so the pairing is registered before this wrapper is
		// resolved.
		DateTimeIsNotNull.Resolver.init();
	}
	
	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			TypeRegistry.register(DateTimeIsNotNull.class, com.belnevo.server.internal.Data.Expressions.DateTimeIsNotNull.class);
		}		
		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}
			if (apiObject instanceof DateTimeIsNotNull)
			{
				// Returns the wrapped internal object itself.
				return (com.belnevo.server.internal.Data.Expressions.DateTimeIsNotNull)((DateTimeIsNotNull)(apiObject)).internalOperation;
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
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeIsNotNull &&
				((com.belnevo.server.internal.Data.Expressions.DateTimeIsNotNull)(netObject)).mApiObject != null)
			{
			    return ((com.belnevo.server.internal.Data.Expressions.DateTimeIsNotNull)(netObject)).mApiObject;
			}			
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeIsNotNull)
			{
			    // Otherwise each call builds a fresh wrapper around the same internal object.
			    return new DateTimeIsNotNull((com.belnevo.server.internal.Data.Expressions.DateTimeIsNotNull)(netObject));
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
				instance = new DateTimeIsNotNull.Resolver();
			}
			return instance;
		}
	}
}
