/*
 * Exposes the internal DateTimeDayOfWeek operation as a unary operand that reads a Date and
 * returns the day of the week as a Double. Constructors create the internal operation, either
 * empty, bound to a date-time data field, or fed by another Date operand. Every later call
 * forwards to it through internalOperation. The nested Resolver maps wrapper and internal object
 * onto each other, and the static block registers the pair once at class initialization.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;
import com.belnevo.sfxnet.internal.IResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Date;

/**
 * Returns an operand that yields the day of the week from the value specified.
 */
public final class DateTimeDayOfWeek extends UnaryOperation<Double, Date> {

	static {
		// Registration happens here so that TypeRegistry holds the pair before the first instance
		// or resolver call.
		Resolver.init();
	}

	/**
	 * Initializes a new instance of the {@link DateTimeDayOfWeek } class.
	 *
	 */
	public DateTimeDayOfWeek() {
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeDayOfWeek());
	}

	/**
	 * Initializes a new instance of the {@link DateTimeDayOfWeek } class.
	 *
	 */
	public DateTimeDayOfWeek(DateTimeDataField field) {
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeDayOfWeek((com.belnevo.server.internal.Data.DateTimeDataField) DateTimeDataField.Resolver.getNETObject(field)));
	}

	/**
	 * Initializes a new instance of the {@link DateTimeDayOfWeek } class.
	 *
	 */
	public DateTimeDayOfWeek(IOperand_1<Date> operand) {
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeDayOfWeek((com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(operand)));
	}

	/**
	 * Obtains a native data value returned by an operation expression.
	 */
	@Override
	public Double getTypedValue(Object source) {
		// Converts the source with the Object resolver, then returns the Double from dayOfWeek
		// directly.
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeDayOfWeek) internalOperation).dayOfWeek(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(source));
	}

	public static class Resolver implements IResolver {

		private static IResolver resolver = null;

		public static void init() {
			TypeRegistry.register(DateTimeDayOfWeek.class, com.belnevo.server.internal.Data.Expressions.DateTimeDayOfWeek.class);
		}

		public static Object getNETObject(Object obj) {
			if (obj == null) return null;
			// Unwraps to the internal operation; null stays null and any other type raises
			// IllegalArgumentException.
			if (obj instanceof DateTimeDayOfWeek) return (com.belnevo.server.internal.Data.Expressions.DateTimeDayOfWeek) ((DateTimeDayOfWeek) obj).internalOperation;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object obj) {
			if (obj == null) return null;
			// Returns a wrapper already linked through mApiObject, keeping one wrapper per
			// internal object whenever that link is set.
			if (obj instanceof com.belnevo.server.internal.Data.Expressions.DateTimeDayOfWeek && ((com.belnevo.server.internal.Data.Expressions.DateTimeDayOfWeek) obj).mApiObject != null) return (Object) ((com.belnevo.server.internal.Data.Expressions.DateTimeDayOfWeek) obj).mApiObject;
			if (obj instanceof com.belnevo.server.internal.Data.Expressions.DateTimeDayOfWeek) return (Object)new DateTimeDayOfWeek((com.belnevo.server.internal.Data.Expressions.DateTimeDayOfWeek) obj) ;
			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object obj) {
			return getNETObject(obj);
		}

		public Object getApiObject(Object obj) {
			return getAPIObject(obj);
		}

		public static IResolver getResolver() {
			// Created lazily on the first call and then shared.
			if (resolver == null) resolver = new Resolver();
			return resolver;
		}
	}

	public DateTimeDayOfWeek(com.belnevo.server.internal.Data.Expressions.DateTimeDayOfWeek impl) {
		super(impl);
	}

	@Override
	public String toString() {
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeDayOfWeek) internalOperation).ToString();
	}

	@Override
	public boolean equals(Object otherObj) {
		// Equality is delegated to the Equals of the internal operation; non-matching types and
		// null are never equal.
		DateTimeDayOfWeek other = otherObj instanceof DateTimeDayOfWeek ? (DateTimeDayOfWeek) otherObj : null;
		if (other == null) return false;
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeDayOfWeek) internalOperation).Equals(other.internalOperation);
	}
}
