/*
 * Wraps an internal DateTimeDayOfMonth operation as a unary operand that takes a Date input and
 * yields the day of the month as a Double. Each constructor builds the internal operation from
 * nothing, from a date-time data field, or from another Date operand. UnaryOperation keeps that
 * operation as internalOperation, and the other members forward to it. The nested Resolver
 * converts between wrapper and internal object, and the static block registers that pair when the
 * class is initialized.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;
import com.belnevo.sfxnet.internal.IResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Date;

/**
 * Returns an operand that yields the day of the month from the value specified.
 */
public final class DateTimeDayOfMonth extends UnaryOperation<Double, Date> {

	static {
		Resolver.init();
	}

	/**
	 * Initializes a new instance of the {@link DateTimeDayOfMonth} class.
	 *
	 */
	public DateTimeDayOfMonth() {
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeDayOfMonth());
	}

	/**
	 * Initializes a new instance of the {@link DateTimeDayOfMonth} class.
	 *
	 */
	public DateTimeDayOfMonth(DateTimeDataField field) {
		// The field is unwrapped to its internal form before being handed to the internal
		// operation.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeDayOfMonth((com.belnevo.server.internal.Data.DateTimeDataField) DateTimeDataField.Resolver.getNETObject(field)));
	}

	/**
	 * Initializes a new instance of the {@link DateTimeDayOfMonth} class.
	 *
	 */
	public DateTimeDayOfMonth(IOperand_1<Date> operand) {
		// The operand is unwrapped through the IOperand_1 resolver, so a nested expression can
		// supply the date.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeDayOfMonth((com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(operand)));
	}

	/**
	 * Obtains a native data value returned by an operation expression.
	 */
	@Override
	public Double getTypedValue(Object source) {
		// Unlike DateOfDateTime, the result of dayOfMonth is returned as is, with no resolver
		// conversion; only the source is converted.
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeDayOfMonth) internalOperation).dayOfMonth(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(source));
	}

	public static class Resolver implements IResolver {

		private static IResolver resolver = null;

		public static void init() {
			TypeRegistry.register(DateTimeDayOfMonth.class, com.belnevo.server.internal.Data.Expressions.DateTimeDayOfMonth.class);
		}

		public static Object getNETObject(Object obj) {
			if (obj == null) return null;
			if (obj instanceof DateTimeDayOfMonth) return (com.belnevo.server.internal.Data.Expressions.DateTimeDayOfMonth) ((DateTimeDayOfMonth) obj).internalOperation;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object obj) {
			if (obj == null) return null;
			if (obj instanceof com.belnevo.server.internal.Data.Expressions.DateTimeDayOfMonth && ((com.belnevo.server.internal.Data.Expressions.DateTimeDayOfMonth) obj).mApiObject != null) return (Object) ((com.belnevo.server.internal.Data.Expressions.DateTimeDayOfMonth) obj).mApiObject;
			// No wrapper is attached through mApiObject, so a new one is built around the internal
			// object.
			if (obj instanceof com.belnevo.server.internal.Data.Expressions.DateTimeDayOfMonth) return (Object)new DateTimeDayOfMonth((com.belnevo.server.internal.Data.Expressions.DateTimeDayOfMonth) obj) ;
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

	public DateTimeDayOfMonth(com.belnevo.server.internal.Data.Expressions.DateTimeDayOfMonth impl) {
		super(impl);
	}

	@Override
	public String toString() {
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeDayOfMonth) internalOperation).ToString();
	}

	@Override
	public boolean equals(Object otherObj) {
		// Other types and null give false; two wrappers are equal when their internal operations
		// are.
		DateTimeDayOfMonth other = otherObj instanceof DateTimeDayOfMonth ? (DateTimeDayOfMonth) otherObj : null;
		if (other == null) return false;
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeDayOfMonth) internalOperation).Equals(other.internalOperation);
	}
}
