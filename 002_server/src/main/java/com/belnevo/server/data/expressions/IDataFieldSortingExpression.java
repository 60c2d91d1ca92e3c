/*
 * Declares a sort key contract that turns a record into a Comparable for one sort field, named
 * either by string or by DataField. It also declares a resolver that converts between the API
 * implementations and their internal counterparts. The resolver knows only two implementation
 * pairs, and any other non-null input is rejected with IllegalArgumentException.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DataField;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * Convert data rows to values, comparing which will result in sorting data rows.
 */
public interface IDataFieldSortingExpression
{
	/**
	 * The two overloads let a caller name the sort field as text or pass the DataField itself, and
	 * both return the key that records are compared by.
	 */
	public abstract  Comparable evaluate (Object record, String sortField);
	public abstract  Comparable evaluate (Object record, DataField sortField);

	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver resolverInstance;

		/**
		 * Dispatches on the API type and hands the object to that type's own resolver; null passes
		 * through as null.
		 */
		public static java.lang.Object getNETObject(java.lang.Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.server.data.expressions.DelegateDataFieldSortingExpression)
				return com.belnevo.server.data.expressions.DelegateDataFieldSortingExpression.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.server.data.expressions.TreeDataFieldSortingExpression)
				return com.belnevo.server.data.expressions.TreeDataFieldSortingExpression.Resolver.getNETObject(obj);
			else
				throw new java.lang.IllegalArgumentException();
		} // method getNETObject

		/**
		 * The internal DataFieldSortingExpression type, from the lower-case internal data package,
		 * maps back through DelegateDataFieldSortingExpression's resolver.
		 */
		public static java.lang.Object getAPIObject(java.lang.Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.server.internal.data.DataFieldSortingExpression)
				return com.belnevo.server.data.expressions.DelegateDataFieldSortingExpression.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.TreeDataFieldSortingExpression)
				return com.belnevo.server.data.expressions.TreeDataFieldSortingExpression.Resolver.getAPIObject(obj);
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
		 * The resolver is created on the first call that finds the field null and is reused after
		 * that.
		 */
		public static ObjectResolver getResolver()
		{
			if (resolverInstance == null)
				resolverInstance =
						new Resolver();
			return resolverInstance;
		}
	}
}
