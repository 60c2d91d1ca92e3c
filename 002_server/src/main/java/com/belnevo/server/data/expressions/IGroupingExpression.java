/*
 * Declares a grouping expression type that has no methods of its own. It also declares a resolver
 * that converts TreeGroupingExpression between its API and internal forms.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.ObjectResolver;

public interface IGroupingExpression
{

	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver resolverInstance;

		/**
		 * Null maps to null, and anything other than a TreeGroupingExpression throws
		 * IllegalArgumentException, so a new grouping type must be added here before it can be
		 * converted.
		 */
		public static java.lang.Object getNETObject(java.lang.Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.server.data.expressions.TreeGroupingExpression)
				return com.belnevo.server.data.expressions.TreeGroupingExpression.Resolver.getNETObject(obj);
			else
				throw new java.lang.IllegalArgumentException();
		} // method getNETObject

		public static java.lang.Object getAPIObject(java.lang.Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.TreeGroupingExpression)
				return com.belnevo.server.data.expressions.TreeGroupingExpression.Resolver.getAPIObject(obj);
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
		 * Creates one resolver on first use and hands back that same object on later calls.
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
