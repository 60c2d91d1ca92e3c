/*
 * Declares a formatter that turns expression nodes and literal values into some node type TNode,
 * with one method for each kind of operand or literal. IOperand.format takes one of these, and its
 * type argument fixes what formatting produces. The resolver knows a single implementation pair,
 * SqlServerDataProvider and its internal counterpart.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.internal.ObjectResolver;

public interface IFormatter<TNode>
{
	public abstract TNode format (ILeafOperand operand);
	public abstract TNode format (OperationBase operation);
	public abstract TNode formatDouble (Double value);
	public abstract TNode formatBoolean (Boolean value);
	public abstract TNode format (IOperand operand);
	/**
	 * Conditions are generic over their Comparable type, so this overload is generic itself.
	 */
	public abstract <T extends Comparable> TNode format (Condition<T> condition);
	public abstract TNode formatDateTime (java.util.Date value);
	public abstract TNode formatTimeSpan (TimeSpan value);
	public abstract TNode format (String value);

	public static class Resolver<TNode> implements ObjectResolver
	{
		private static ObjectResolver resolverInstance;

		/**
		 * SqlServerDataProvider is the only type recognised, and any other non-null formatter
		 * throws IllegalArgumentException. A new implementation needs its own branch here and in
		 * getAPIObject before it can be converted.
		 */
		public static <TNode> java.lang.Object getNETObject(java.lang.Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.server.data.SqlServerDataProvider)
				return com.belnevo.server.data.SqlServerDataProvider.Resolver.getNETObject(obj);
			else
				throw new java.lang.IllegalArgumentException();
		} // method getNETObject

		public static <TNode> java.lang.Object getAPIObject(java.lang.Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.server.internal.Data.SqlServerDataProvider)
				return com.belnevo.server.data.SqlServerDataProvider.Resolver.getAPIObject(obj);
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
		 * Because the field is static, one cached instance is shared by every TNode argument; the
		 * type argument affects only the compile-time type.
		 */
		public static <TNode> ObjectResolver getResolver()
		{
			if (resolverInstance == null)
				resolverInstance =
						new Resolver<TNode>();
			return resolverInstance;
		}
	}
}
