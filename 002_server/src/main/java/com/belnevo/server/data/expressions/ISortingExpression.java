/*
 * Declares a sort key contract that maps a record and its field collection to a Comparable. It
 * also declares a resolver that converts DelegateSortingExpression and TreeSortingExpression
 * between API and internal forms. It parallels IDataFieldSortingExpression, which takes a single
 * sort field instead.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DataFieldCollection;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * Converts data objects to values, comparing which will result in sorting data objects.
 */
public interface ISortingExpression
{

	/**
	 * Receives the whole DataFieldCollection rather than one field, so a key can be computed from
	 * any of the record's fields.
	 */
	public abstract Comparable evaluate (Object record, DataFieldCollection dataFields);

	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver resolverInstance;

		/**
		 * Null passes through, the two known API types go to their own resolvers, and any other
		 * type throws IllegalArgumentException.
		 */
		public static java.lang.Object getNETObject(java.lang.Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.server.data.expressions.DelegateSortingExpression)
				return com.belnevo.server.data.expressions.DelegateSortingExpression.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.server.data.expressions.TreeSortingExpression)
				return com.belnevo.server.data.expressions.TreeSortingExpression.Resolver.getNETObject(obj);
			else
				throw new java.lang.IllegalArgumentException();
		} // method getNETObject

		/**
		 * DelegateSortingExpression's internal counterpart is the SortingExpression type in the
		 * lower-case internal data package, not a type named after the delegate.
		 */
		public static java.lang.Object getAPIObject(java.lang.Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.server.internal.data.SortingExpression)
				return com.belnevo.server.data.expressions.DelegateSortingExpression.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.TreeSortingExpression)
				return com.belnevo.server.data.expressions.TreeSortingExpression.Resolver.getAPIObject(obj);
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
		 * Created on the first call that finds the field null and reused on later calls.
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
