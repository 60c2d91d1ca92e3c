package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DataField;
import com.belnevo.server.data.DataFieldCollection;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.List;

/**
 * Represents single node in an expression tree.
 */
public interface IOperand
{
	/**
	 * Returns collection of child operation for the node.
	 */
	public abstract IOperand[] getChildren ();
	public abstract String getID ();
	/**
	 * Counterpart of setParent.
	 */
	public abstract IOperand getParent ();

	/**
	 * Assigns parent node.
	 * @param value Parent node for the current operation.
	 */
	public abstract void setParent (IOperand value);


	/**
	 * Adds subnode.
	 * @param child Subnode to add.
	 */
	public abstract void addChild (IOperand child);
	/**
	 * Returns <b>true</b> if non-null reference to <paramref name="dataField" /> is used in the expression.
	 * @param dataField <see cref="DataField" /> instance to look for.
	 */
	public abstract boolean containsDataField (DataField dataField);
	/**
	 * Returns <b>true</b> if data field with name <paramref name="fieldName" /> is used in the expression.
	 * @param fieldName <see cref="DataField" /> name to look for.
	 */
	public abstract boolean containsDataField (String fieldName);
	/**
	 * Formats the expression to type <typeparamref name="T" />.
	 * @param formatter The formatter to use. It indicates the type to which to format the expression.
	 * @param <T> The type to which to format the expression.
	 */
	public abstract <T> T format (IFormatter<T> formatter);
	/**
	 * Returns list of data fields that are used by the node.
	 */
	public abstract List<DataField> getDataFields ();
	/**
	 * Calculates value based on the specified data record.
	 * @param dataObject Data record to get value from.
	 */
	public abstract Comparable getValue (Object dataObject);
	/**
	 * Removes specified child operation.
	 * @param child The child operation to remove.
	 */
	public abstract void removeChild (IOperand child);
	/**
	 * Replaces a child operation with another operation.
	 * @param oldChild The child operation to replace.
	 * @param newChild The operation to replace with.
	 */
	public abstract void replaceChild (IOperand oldChild, IOperand newChild);
	/**
	 * Updates non-null references to data fields.
	 * @param dataFields The collection of data fields to use to get references to.
	 */
	public abstract void updateDataFields (DataFieldCollection dataFields);

	/**
	 * Converts API operands to internal ones and back by testing the concrete type.
	 */
	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver resolverInstance;

		/**
		 * Null maps to null, and a type matching no branch throws IllegalArgumentException.
		 * Branches are tried in order and the first match wins, so reordering them changes which
		 * resolver handles an object that passes several checks.
		 */
		public static java.lang.Object getNETObject(java.lang.Object obj)
		{
			// IBinaryOperation.Resolver accepts only BinaryOperation, which the first branch
			// already catches, so any other IBinaryOperation reaching that branch throws.
			// ILeafOperand.Resolver likewise accepts only LeafOperand and VariableDateTimeLeaf.
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.server.data.expressions.BinaryOperation)
				return com.belnevo.server.data.expressions.BinaryOperation.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.server.data.expressions.Condition)
				return com.belnevo.server.data.expressions.Condition.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.server.data.expressions.IBinaryOperation)
				return com.belnevo.server.data.expressions.IBinaryOperation.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.server.data.expressions.ILeafOperand)
				return com.belnevo.server.data.expressions.ILeafOperand.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.server.data.expressions.IOperand_1<?>)
				return com.belnevo.server.data.expressions.IOperand_1.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.server.data.expressions.LeafOperand)
				return com.belnevo.server.data.expressions.LeafOperand.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.server.data.expressions.OperationBase)
				return com.belnevo.server.data.expressions.OperationBase.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.server.data.expressions.UnaryOperation<?, ?>)
				return com.belnevo.server.data.expressions.UnaryOperation.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.server.data.expressions.VariableDateTimeLeaf)
				return com.belnevo.server.data.expressions.VariableDateTimeLeaf.Resolver.getNETObject(obj);
			else
				throw new java.lang.IllegalArgumentException();
		} // method getNETObject

		/**
		 * Mirror of getNETObject for internal objects, tested in the same order. The API type
		 * returned depends on which internal type matches first.
		 */
		public static java.lang.Object getAPIObject(java.lang.Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.BinaryOperation)
				return com.belnevo.server.data.expressions.BinaryOperation.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.Condition)
				return com.belnevo.server.data.expressions.Condition.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.IBinaryOperation)
				return com.belnevo.server.data.expressions.IBinaryOperation.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.ILeafOperand)
				return com.belnevo.server.data.expressions.ILeafOperand.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.IOperand_1)
				return com.belnevo.server.data.expressions.IOperand_1.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.LeafOperand)
				return com.belnevo.server.data.expressions.LeafOperand.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.OperationBase)
				return com.belnevo.server.data.expressions.OperationBase.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.UnaryOperation)
				return com.belnevo.server.data.expressions.UnaryOperation.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.VariableDateTimeLeaf)
				return com.belnevo.server.data.expressions.VariableDateTimeLeaf.Resolver.getAPIObject(obj);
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
						new Resolver();
			return resolverInstance;
		}
	}
}
