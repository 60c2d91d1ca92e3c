package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * Describes binary operation - operation that requires two child operation to process and returns value.
 */
public interface IBinaryOperation extends IOperand
{
	/**
	 * Returns left-hand side operand of the binary operation.
	 */
	public abstract IOperand getIBinaryOperation_LeftHandOperand ();

	/**
	 * Assigns left-side child operation.
	 * @param value Left-side child operation.
	 */
	public abstract void setIBinaryOperation_LeftHandOperand (IOperand value);

	/**
	 * Returns type of a child operation.
	 */
	public abstract Class<?> getInputType ();

	/**
	 * Returns type of value that is returned from the binary operation.
	 */
	public abstract Class<?> getOutputType ();

	/**
	 * Returns right-hand side operand of the binary operation.
	 */
	public abstract IOperand getIBinaryOperation_RightHandOperand ();

	/**
	 * Assigns right-hand side child operand.
	 * @param value Right-hand side operand of the binary operation.
	 */
	public abstract void setIBinaryOperation_RightHandOperand (IOperand value);

	/**
	 * Converts between API binary operations and internal ones.
	 */
	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver resolverInstance;

		public static java.lang.Object getNETObject(java.lang.Object obj)
		{
			// Null maps to null. Only BinaryOperation is recognised, so any other implementer of
			// this interface throws IllegalArgumentException.
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.server.data.expressions.BinaryOperation)
				return com.belnevo.server.data.expressions.BinaryOperation.Resolver.getNETObject(obj);
			else
				throw new java.lang.IllegalArgumentException();
		} // method getNETObject

		/**
		 * Accepts only internal BinaryOperation instances; both directions delegate to
		 * BinaryOperation.Resolver.
		 */
		public static java.lang.Object getAPIObject(java.lang.Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.BinaryOperation)
				return com.belnevo.server.data.expressions.BinaryOperation.Resolver.getAPIObject(obj);
			else
				throw new java.lang.IllegalArgumentException();
		} // method getAPIObject


		/**
		 * Instance forms forward to the static methods so the resolver can be passed around as an
		 * ObjectResolver.
		 */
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
						new IBinaryOperation.Resolver();
			return resolverInstance;
		}
	}
}
