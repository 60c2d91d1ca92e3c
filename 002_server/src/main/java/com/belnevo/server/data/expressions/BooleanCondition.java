package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.ApiResolver;

/**
 * This class represents a boolean condition.
 */
public class BooleanCondition extends com.belnevo.server.data.expressions.Condition<Boolean> {
	
	static { BooleanCondition.Resolver.init(); }
	
	/**
	 * Creates a new instance of the BooleanCondition type.
	 */
	public BooleanCondition() {
		// Creates a fresh internal condition and wraps it.
		this(new com.belnevo.server.internal.Data.Expressions.BooleanCondition());
	}
	
	/**
	 * Wraps an internal boolean condition.
	 * @param netObject An object from the internal implementation.
	 */
	public BooleanCondition(com.belnevo.server.internal.Data.Expressions.BooleanCondition netObject) {
		super (netObject);
	}
	
	/**
	 * Returns a string that represents the current object.
	 */
	@Override
	public String toString() {
		return ((com.belnevo.server.internal.Data.Expressions.BooleanCondition)this.internalOperation).ToString();
	}
	
	/**
	 * Determines whether the specified object is equal to the current object.
	 * @param obj The object to compare with the current object. 
	 * @return true if the specified object is equal to the current object; otherwise false.
	 */
	@Override
	public boolean equals(Object obj) {
		// Null and objects that are not a BooleanCondition compare unequal.
		BooleanCondition that = obj instanceof BooleanCondition ? (BooleanCondition)obj : null;
		if (that == null) return false;
		// Equality is decided by the internal conditions, not by wrapper identity.
		return ((com.belnevo.server.internal.Data.Expressions.BooleanCondition)this.internalOperation).Equals(that.internalOperation);
	}
	
	public static class Resolver implements ApiResolver {
		
		public static void init() {
			ResolverRegistry.register(BooleanCondition.class, com.belnevo.server.internal.Data.Expressions.BooleanCondition.class);
		}
		
		public static Object getNETObject(Object apiObject) {
			if (apiObject == null) return null;
			// Returns the wrapped internal object. Any other API type throws.
			if (apiObject instanceof BooleanCondition) return (com.belnevo.server.internal.Data.Expressions.BooleanCondition)((BooleanCondition)apiObject).internalOperation;
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object netObject) {
			if (netObject == null) return null;
			// A wrapper cached on the internal object is reused, so one internal condition maps to
			// one API object.
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.BooleanCondition && ((com.belnevo.server.internal.Data.Expressions.BooleanCondition)netObject).mApiObject != null)
				return ((com.belnevo.server.internal.Data.Expressions.BooleanCondition)netObject).mApiObject;
			// Without a cached wrapper, a new wrapper is created on each call.
			if (netObject instanceof com.belnevo.server.internal.Data.Expressions.BooleanCondition) return new BooleanCondition((com.belnevo.server.internal.Data.Expressions.BooleanCondition)netObject);
			// Reached for internal objects that are not a BooleanCondition.
			throw new IllegalArgumentException();
		}
		
		private static ApiResolver cachedResolver;
		
		public static ApiResolver getResolver() {
			// Created on first request and reused afterwards.
			if (cachedResolver == null) cachedResolver = new BooleanCondition.Resolver();
			return cachedResolver;
		}
		
		public Object getNetObject(Object apiObject) {
			return getNETObject(apiObject);
		}
		
		public Object getApiObject(Object netObject) {
			return getAPIObject(netObject);
		}
	}
}
