/*
 * Declares an expression node whose value has the static type T, extending IOperand with a typed
 * getter. It also declares a resolver that maps five concrete node families to their internal
 * types and back. Floor's constructor uses this resolver to unwrap its child node before it builds
 * the internal Floor.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.ObjectResolver;

public interface IOperand_1<T> extends IOperand
{
	/**
	 * Typed counterpart of IOperand.getValue. Floor, for example, returns a Double here by calling
	 * floorValue on its internal operation with the converted record.
	 */
	public abstract T getTypedValue (Object dataObject);

	public static class Resolver<T> implements ObjectResolver
	{
		private static ObjectResolver resolverInstance;

		/**
		 * BinaryOperation, Condition, LeafOperand, UnaryOperation and VariableDateTimeLeaf are
		 * tried in that order, and the first match decides which resolver handles the object.
		 * Unlike IOperand's resolver, this one has no branches for OperationBase or for the
		 * interfaces.
		 */
		public static <T> java.lang.Object getNETObject(java.lang.Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof BinaryOperation)
				return BinaryOperation.Resolver.getNETObject(obj);
			else if (obj instanceof Condition)
				return Condition.Resolver.getNETObject(obj);
			else if (obj instanceof LeafOperand)
				return LeafOperand.Resolver.getNETObject(obj);
			else if (obj instanceof UnaryOperation<?, ?>)
				return UnaryOperation.Resolver.getNETObject(obj);
			else if (obj instanceof VariableDateTimeLeaf)
				return VariableDateTimeLeaf.Resolver.getNETObject(obj);
			else
				throw new java.lang.IllegalArgumentException();
		} // method getNETObject

		/**
		 * The reverse direction matches the internal classes in the same order: null yields null,
		 * and internal types not listed throw IllegalArgumentException.
		 */
		public static <T> java.lang.Object getAPIObject(java.lang.Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.BinaryOperation)
				return BinaryOperation.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.Condition)
				return Condition.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.LeafOperand)
				return LeafOperand.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.UnaryOperation)
				return UnaryOperation.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.VariableDateTimeLeaf)
				return VariableDateTimeLeaf.Resolver.getAPIObject(obj);
			else
				throw new java.lang.IllegalArgumentException();
		} // method getAPIObject


		public java.lang.Object getNetObject(java.lang.Object obj)
		{
			return getNETObject(obj);
		}

		public java.lang.Object getApiObject(java.lang.Object obj)
		{
			return getAPIObject(obj);
		}

		/**
		 * The static field holds one instance that serves every T.
		 */
		public static <T> ObjectResolver getResolver()
		{
			if (resolverInstance == null)
				resolverInstance =
						new IOperand_1.Resolver<T>();
			return resolverInstance;
		}
	}
}
