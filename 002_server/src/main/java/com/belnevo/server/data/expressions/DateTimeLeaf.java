package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Date;

/**
 * Represents logical value of leaf data field type in Leaf logical operation.
 * */

public final class DateTimeLeaf extends LeafOperand<Date,DateTimeDataField>
{
	/**
	 * Constructor.
	 * */
	public DateTimeLeaf()
	{
		// The internal leaf is created with its own defaults.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeLeaf());
	}

	/**
	 * Wraps the given internal leaf operation.
	 * @param operation The internal leaf operation.
	 */
	public DateTimeLeaf(com.belnevo.server.internal.Data.Expressions.DateTimeLeaf operation)
	{
		// Unlike the operations, this wrapper keeps its internal object in netOperand.
		super(operation);
	}

	/**
	 * Text string representing this logical value.
	 * @return Text string representing this logical value.
	 */
	@Override
	public String toString()
	{
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeLeaf)(this.netOperand)).ToString();
	}

	/**
	 * Tests if two objects of concrete type are equal.
	 *
	 * @param other Other object.
	 *
	 * @return True if the specified object is equal to this object; otherwise, False.
	 */
	@Override
	public boolean equals(Object other)
	{
		DateTimeLeaf other_ = (other instanceof DateTimeLeaf ? (DateTimeLeaf)other : null);

		if (other_ == null)
		{
			return false;
		}

		// Equality is decided by the two wrapped internal leaves. Null and other types give false
		// before this point.
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeLeaf)(this.netOperand)).Equals(other_.netOperand);
	}

	static
	{
		// This runs when the class loads, so the pairing is registered before the leaf is
		// resolved.
		DateTimeLeaf.Resolver.init();
	}
	
	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			TypeRegistry.register(DateTimeLeaf.class, com.belnevo.server.internal.Data.Expressions.DateTimeLeaf.class);
		}		
		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}
			if (apiObject instanceof DateTimeLeaf)
			{
				// Returns the wrapped internal leaf itself.
				return (com.belnevo.server.internal.Data.Expressions.DateTimeLeaf)((DateTimeLeaf)(apiObject)).netOperand;
			}
			// Anything other than null or this wrapper type is rejected.
			throw new IllegalArgumentException();
		}
		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
			{
				return null;
			}
			// A wrapper already recorded on the internal leaf is returned as is.
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeLeaf &&
				((com.belnevo.server.internal.Data.Expressions.DateTimeLeaf)(netObject)).mApiObject != null)
			{
			    return ((com.belnevo.server.internal.Data.Expressions.DateTimeLeaf)(netObject)).mApiObject;
			}			
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeLeaf)
			{
			    // Otherwise each call builds a fresh wrapper around the same internal leaf.
			    return new DateTimeLeaf((com.belnevo.server.internal.Data.Expressions.DateTimeLeaf)(netObject));
			}
			throw new IllegalArgumentException();
		}		
	    @Override
		public Object getNetObject(Object apiObject)
	    {
			return getNETObject(apiObject);
	    }
	    @Override
		public Object getApiObject(Object netObject)
	    {
			return getAPIObject(netObject);
	    }
		private static ObjectResolver instance = null;
		public static ObjectResolver getResolver()
		{
			if(instance==null)
			{
				// Created on the first call and reused after that.
				instance = new DateTimeLeaf.Resolver();
			}
			return instance;
		}
	}
}
