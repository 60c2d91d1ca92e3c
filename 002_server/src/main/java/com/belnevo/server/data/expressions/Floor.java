package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeMapping;

/**
 * Represents operation that calculates floor value of a child value.
 */
public final class Floor extends UnaryOperation<Double, Double>
{
	/**
	 * Runs once when the class is initialised, so the Floor-to-internal mapping is registered
	 * before any instance or resolver lookup needs it.
	 */
	static
	{
		Floor.Resolver.init();
	}
	/**
	 * Creates instance of {@link Floor}.
	 */
	public Floor()
	{
		this(new com.belnevo.server.internal.Data.Expressions.Floor());
	}
	/**
	 * Creates instance of {@link Floor}.
	 * @param node Operation that returns value to be rounded down.
	 */
	public Floor(IOperand_1<Double> node)
	{
		// The child goes through IOperand_1.Resolver, so a null node stays null and an operand
		// type it does not map throws IllegalArgumentException.
		this(new com.belnevo.server.internal.Data.Expressions.Floor((com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(node)));
	}
	@Override
	public Double getTypedValue(Object part)
	{
		// Delegates to the wrapped internal operation after converting part with the Object
		// resolver.
		return ((com.belnevo.server.internal.Data.Expressions.Floor)this.internalOperation).floorValue(com.belnevo.sfxnet.System.Object.Resolver.getNETObject (part));
	}
	/**
	 * Wraps an existing internal floor operation.
	 * @param _internalObject The internal operation to wrap.
	 */
	public Floor(com.belnevo.server.internal.Data.Expressions.Floor _internalObject)
	{
		super(_internalObject);
	}
	/**
	 * Returns string representation of the operation.
	 */
	@Override
	public String toString()
	{
		return ((com.belnevo.server.internal.Data.Expressions.Floor)this.internalOperation).ToString();
	}
	/**
	 * Compares two {@link Floor} operations for equality.
	 * @param obj The object to compare.
	 */
	@Override
    public boolean equals(Object obj)
    {
			// A null or non-Floor argument gives false; two wrappers are equal when their internal
			// operations are.
			Floor op2 = obj instanceof Floor ? (Floor)obj : (Floor) null;
			if (op2 == null)
			{
				return false;
			}
			return ((com.belnevo.server.internal.Data.Expressions.Floor)this.internalOperation).Equals(op2.internalOperation);
		}
	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver resolverInstance;

		public static void init()
		{
			TypeMapping.register(Floor.class,
					com.belnevo.server.internal.Data.Expressions.Floor.class);
		}

		public static Object getNETObject(Object obj)
		{
			Object result;
			if (obj == null) return null;
			else
			{
				if (obj instanceof Floor)
				{
					// Returns the wrapped internal object itself, not a copy.
					result = (java.lang.Object) com.belnevo.server.internal.Data.Expressions.Floor.class.cast(((Floor) obj).internalOperation);
					return result;
				}
				else
					throw new java.lang.IllegalArgumentException();
			}
		} // method getNETObject

		public static Object getAPIObject(Object obj)
		{
			Object result;
			if (obj == null) return null;
			else
			{
				// Reuses the wrapper already attached to the internal object; only when none is
				// attached is a new Floor built, once per call.
				if (obj
						instanceof com.belnevo.server.internal.Data.Expressions.Floor &&
					((com.belnevo.server.internal.Data.Expressions.Floor) obj).mApiObject != null)
					result = ((com.belnevo.server.internal.Data.Expressions.Floor) obj).mApiObject;
				else if (obj instanceof com.belnevo.server.internal.Data.Expressions.Floor)
					result = new Floor(
							(com.belnevo.server.internal.Data.Expressions.Floor) obj);
				else
					throw new java.lang.IllegalArgumentException();
				return result;
			}
		} // method getAPIObject


		public java.lang.Object getNetObject(java.lang.Object obj)
		{
			return getNETObject(obj);
		}

		public java.lang.Object getApiObject(java.lang.Object obj)
		{
			return getAPIObject(obj);
		}

		public static ObjectResolver getResolver()
		{
			// Created on first call and reused afterwards.
			if (resolverInstance == null)
				resolverInstance =
						new Floor.Resolver();
			return resolverInstance;
		}
	}
}
