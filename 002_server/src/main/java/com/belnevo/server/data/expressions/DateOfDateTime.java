/*
 * Wraps an internal DateOfDateTime operation as a Date-to-Date unary operand. Constructors build
 * the internal operation and pass it to UnaryOperation, which keeps it as internalOperation for
 * every other member to forward to. The nested Resolver converts between wrapper and internal
 * object in both directions, and the static block registers that pair. Evaluation converts the
 * caller's source to its internal form, asks the internal operation for the date, and converts the
 * result back to a Date.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.IResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Date;

/**
 * Returns the date corresponding to a value.
 *
 * The <b>DateOfDateTime</b> operand returns the date corresponding to a value.
 */
public final class DateOfDateTime extends UnaryOperation<Date, Date> {

	static {
		// Runs once when the class is initialized, so the type pair is registered before any
		// constructor or resolver call.
		Resolver.init();
	}

	/**
	 * Initializes a new instance of the {@link DateOfDateTime} class.
	 *
	 */
	public DateOfDateTime() {
		this(new com.belnevo.server.internal.Data.Expressions.DateOfDateTime());
	}

	/**
	 * Initializes a new instance of the {@link DateOfDateTime} class.
	 *
	 */
	public DateOfDateTime(DateTimeDataField field) {
		// The field is unwrapped to its internal DateTimeDataField before the internal operation
		// is built around it.
		this(new com.belnevo.server.internal.Data.Expressions.DateOfDateTime((com.belnevo.server.internal.Data.DateTimeDataField) DateTimeDataField.Resolver.getNETObject(field)));
	}

	/**
	 * Initializes a new instance of the {@link DateOfDateTime} class.
	 *
	 */
	public DateOfDateTime(IOperand_1<Date> operand) {
		this(new com.belnevo.server.internal.Data.Expressions.DateOfDateTime((com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(operand)));
	}

	/**
	 * Obtains a native data value returned by an operation expression.
	 */
	@Override
	public Date getTypedValue(Object source) {
		// Two conversions: the source goes out through the Object resolver, and the result of
		// dateOf comes back through the DateTime resolver before the cast to Date.
		return (Date) DateTime.Resolver.getAPIObject(((com.belnevo.server.internal.Data.Expressions.DateOfDateTime) internalOperation).dateOf(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(source)));
	}

	public static class Resolver implements IResolver {

		private static IResolver resolver = null;

		public static void init() {
			TypeRegistry.register(DateOfDateTime.class, com.belnevo.server.internal.Data.Expressions.DateOfDateTime.class);
		}

		public static Object getNETObject(Object obj) {
			if (obj == null) return null;
			if (obj instanceof DateOfDateTime) return (com.belnevo.server.internal.Data.Expressions.DateOfDateTime) ((DateOfDateTime) obj).internalOperation;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object obj) {
			if (obj == null) return null;
			// Reuses the wrapper already attached to the internal object through mApiObject, so
			// repeated lookups return the same instance; a new wrapper is built only when none is
			// attached.
			if (obj instanceof com.belnevo.server.internal.Data.Expressions.DateOfDateTime && ((com.belnevo.server.internal.Data.Expressions.DateOfDateTime) obj).mApiObject != null) return (Object) ((com.belnevo.server.internal.Data.Expressions.DateOfDateTime) obj).mApiObject;
			if (obj instanceof com.belnevo.server.internal.Data.Expressions.DateOfDateTime) return (Object)new DateOfDateTime((com.belnevo.server.internal.Data.Expressions.DateOfDateTime) obj) ;
			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object obj) {
			return getNETObject(obj);
		}

		public Object getApiObject(Object obj) {
			return getAPIObject(obj);
		}

		public static IResolver getResolver() {
			if (resolver == null) resolver = new Resolver();
			return resolver;
		}
	}

	public DateOfDateTime(com.belnevo.server.internal.Data.Expressions.DateOfDateTime impl) {
		super(impl);
	}

	@Override
	public String toString() {
		return ((com.belnevo.server.internal.Data.Expressions.DateOfDateTime) internalOperation).ToString();
	}

	@Override
	public boolean equals(Object otherObj) {
		DateOfDateTime other = otherObj instanceof DateOfDateTime ? (DateOfDateTime) otherObj : null;
		if (other == null) return false;
		return ((com.belnevo.server.internal.Data.Expressions.DateOfDateTime) internalOperation).Equals(other.internalOperation);
	}
}
