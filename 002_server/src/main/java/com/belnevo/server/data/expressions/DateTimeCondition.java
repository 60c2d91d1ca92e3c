/*
 * Gives the generic Condition its Date-typed form, so the true and false expressions yield Date
 * values while the test condition stays Boolean. Condition.Resolver hands DateTimeCondition
 * instances to the nested Resolver here. That Resolver unwraps a wrapper to its internal
 * condition, or wraps an internal one while reusing any wrapper stored in mApiObject.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.IResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Date;

/** Compound operation for the DateTime data type. Can be used as an operand. */
public class DateTimeCondition extends Condition<Date> {

	static {
		Resolver.init();
	}

	public DateTimeCondition() {
		// Starts with an empty internal condition; the test and branch expressions are set
		// afterwards through the inherited setters or addChild.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeCondition());
	}

	public static class Resolver implements IResolver {

		private static IResolver resolver = null;

		public static void init() {
			TypeRegistry.register(DateTimeCondition.class, com.belnevo.server.internal.Data.Expressions.DateTimeCondition.class);
		}

		public static Object getNETObject(Object obj) {
			if (obj == null) return null;
			// Null maps to null; any object that is not a DateTimeCondition raises
			// IllegalArgumentException.
			if (obj instanceof DateTimeCondition) return (com.belnevo.server.internal.Data.Expressions.DateTimeCondition) ((DateTimeCondition) obj).internalOperation;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object obj) {
			if (obj == null) return null;
			if (obj instanceof com.belnevo.server.internal.Data.Expressions.DateTimeCondition && ((com.belnevo.server.internal.Data.Expressions.DateTimeCondition) obj).mApiObject != null) return (Object) ((com.belnevo.server.internal.Data.Expressions.DateTimeCondition) obj).mApiObject;
			if (obj instanceof com.belnevo.server.internal.Data.Expressions.DateTimeCondition) return (Object)new DateTimeCondition((com.belnevo.server.internal.Data.Expressions.DateTimeCondition) obj) ;
			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object obj) {
			return getNETObject(obj);
		}

		public Object getApiObject(Object obj) {
			return getAPIObject(obj);
		}

		public static IResolver getResolver() {
			// Created on the first request and reused for later calls.
			if (resolver == null) resolver = new Resolver();
			return resolver;
		}
	}

	public DateTimeCondition(com.belnevo.server.internal.Data.Expressions.DateTimeCondition impl) {
		super(impl);
	}

	@Override
	public String toString() {
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeCondition) internalOperation).ToString();
	}

	@Override
	public boolean equals(Object otherObj) {
		// Equality holds only between two DateTimeCondition wrappers and is decided by their
		// internal conditions.
		DateTimeCondition other = otherObj instanceof DateTimeCondition ? (DateTimeCondition) otherObj : null;
		if (other == null) return false;
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeCondition) internalOperation).Equals(other.internalOperation);
	}
}
