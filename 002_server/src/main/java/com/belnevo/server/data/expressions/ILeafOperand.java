/*
 * Declares the accessors of a leaf node, its data field and its value. It also declares a resolver
 * that converts the two known leaf kinds, LeafOperand and VariableDateTimeLeaf, between API and
 * internal forms. IOperand's resolver lists these two kinds as well, so adding a leaf kind touches
 * both resolvers.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DataField;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 *  Represents operands that do not have children operations and have values.
 */
public interface ILeafOperand extends IOperand
{
	/**
	 * A leaf exposes a field reference and a value through these two getters, and this interface
	 * does not promise that either one is non-null.
	 */
	public abstract DataField getILeafOperand_DataField ();
	public abstract Object getILeafOperand_Value ();

	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver resolverInstance;

		/**
		 * LeafOperand is tested first, so an object that matches both branches uses LeafOperand's
		 * resolver.
		 */
		public static java.lang.Object getNETObject(java.lang.Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.server.data.expressions.LeafOperand)
				return com.belnevo.server.data.expressions.LeafOperand.Resolver.getNETObject(obj);
			else if (obj instanceof com.belnevo.server.data.expressions.VariableDateTimeLeaf)
				return com.belnevo.server.data.expressions.VariableDateTimeLeaf.Resolver.getNETObject(obj);
			else
				throw new java.lang.IllegalArgumentException();
		} // method getNETObject

		/**
		 * Internal leaves are matched by their concrete classes, so an internal leaf of any other
		 * kind throws IllegalArgumentException.
		 */
		public static java.lang.Object getAPIObject(java.lang.Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.LeafOperand)
				return com.belnevo.server.data.expressions.LeafOperand.Resolver.getAPIObject(obj);
			else if (obj instanceof com.belnevo.server.internal.Data.Expressions.VariableDateTimeLeaf)
				return com.belnevo.server.data.expressions.VariableDateTimeLeaf.Resolver.getAPIObject(obj);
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
						new ILeafOperand.Resolver();
			return resolverInstance;
		}
	}
}
