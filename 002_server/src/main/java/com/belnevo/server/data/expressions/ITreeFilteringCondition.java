/*
 * Narrows IFilteringCondition to conditions whose expression tree has a root yielding a Boolean.
 * It also supplies a resolver for the single known implementation, TreeFilteringCondition.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * Represents filtering condition stored in the form of an expression tree.
 */
public interface ITreeFilteringCondition extends IFilteringCondition
{
	/**
	 * Returns root filter evaluator.
	 */
	public abstract IOperand_1<Boolean> getTree ();

	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver resolverInstance;

		/**
		 * TreeFilteringCondition is the only type this converts. IFilteringCondition's resolver
		 * checks this interface before TreeFilteringCondition, so any ITreeFilteringCondition
		 * reaches this method first from there.
		 */
		public static java.lang.Object getNETObject(java.lang.Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.server.data.expressions.TreeFilteringCondition)
				return com.belnevo.server.data.expressions.TreeFilteringCondition.Resolver.getNETObject(obj);
			else
				throw new java.lang.IllegalArgumentException();
		} // method getNETObject

		/**
		 * Null returns null, and internal types other than TreeFilteringCondition throw
		 * IllegalArgumentException.
		 */
		public static java.lang.Object getAPIObject(java.lang.Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.TreeFilteringCondition)
				return com.belnevo.server.data.expressions.TreeFilteringCondition.Resolver.getAPIObject(obj);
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
		 * Created on the first call that finds the field null and reused afterwards.
		 */
		public static ObjectResolver getResolver()
		{
			if (resolverInstance == null)
				resolverInstance =
						new ITreeFilteringCondition.Resolver();
			return resolverInstance;
		}
	}
}
