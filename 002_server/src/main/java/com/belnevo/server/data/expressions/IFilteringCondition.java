/*
 * Declares a record filter that decides whether a record passes, given the field collection
 * describing it. It also declares a resolver that maps each API filter type to its internal type
 * and back. Both directions pass null through and throw IllegalArgumentException for types they do
 * not list.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DataFieldCollection;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * Specifies method for evaluating filtering condition.
 */
public interface IFilteringCondition
{
	/**
	 * The field collection comes with each call, because the interface itself declares no way to
	 * hold one.
	 */
	public abstract  boolean evaluate (Object record, DataFieldCollection dataFields);


	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver resolverInstance;

		/**
		 * Checks run top to bottom and the first instanceof that matches wins. An object that is
		 * both an ITreeFilteringCondition and a TreeFilteringCondition therefore goes through the
		 * ITreeFilteringCondition resolver. Reordering these branches changes which resolver
		 * handles such objects.
		 */
		public static java.lang.Object getNETObject(java.lang.Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.server.data.expressions.DelegateFilteringCondition)
				return com.belnevo.server.data.expressions.DelegateFilteringCondition.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.server.data.expressions.ITreeFilteringCondition)
				return com.belnevo.server.data.expressions.ITreeFilteringCondition.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.server.data.expressions.TreeFilteringCondition)
				return com.belnevo.server.data.expressions.TreeFilteringCondition.Resolver.getNETObject(obj);
			else
				throw new java.lang.IllegalArgumentException();
		} // method getNETObject

		/**
		 * Mirrors getNETObject for the internal types, in the same first-match order. The internal
		 * FilteringCondition maps back through DelegateFilteringCondition's resolver.
		 */
		public static java.lang.Object getAPIObject(java.lang.Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.server.internal.data.FilteringCondition)
				return com.belnevo.server.data.expressions.DelegateFilteringCondition.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.ITreeFilteringCondition)
				return com.belnevo.server.data.expressions.ITreeFilteringCondition.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.TreeFilteringCondition)
				return com.belnevo.server.data.expressions.TreeFilteringCondition.Resolver.getAPIObject(obj);
			else
				throw new java.lang.IllegalArgumentException();
		} // method getAPIObject


		/**
		 * These instance forwarders let the singleton from getResolver be used wherever an
		 * ObjectResolver is expected.
		 */
		public java.lang.Object getNetObject(java.lang.Object obj)
		{
			return getNETObject(obj);
		}

		public java.lang.Object getApiObject(java.lang.Object obj)
		{
			return getAPIObject(obj);
		}

		/**
		 * Created on the first call that finds the field null and reused after that.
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
