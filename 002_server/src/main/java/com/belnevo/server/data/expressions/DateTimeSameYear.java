/*
 * Boolean-valued expression that wraps an internal com.belnevo.server.internal object, stored by
 * BinaryOperation as internalOperation. Constructor arguments are converted by their Resolvers
 * into internal objects before the internal expression is built. Evaluation, text and equality all
 * forward to that expression. The nested Resolver maps wrappers to internal objects and back, and
 * the static initializer registers the pair with ResolverRegistry.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.IObjectResolver;

import java.util.Date;

public final class DateTimeSameYear extends BinaryOperation<Boolean, Date> {
	/**
	 * Internal expression created without operands.
	 */
	public DateTimeSameYear() {
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeSameYear());
	}

	/**
	 * The field is converted by DateTimeDataField.Resolver and cast to the internal field type,
	 * and the Date by DateTime.Resolver, before construction.
	 */
	public DateTimeSameYear(DateTimeDataField paramDateTimeDataField, Date paramDateTime) {
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeSameYear((com.belnevo.server.internal.Data.DateTimeDataField) DateTimeDataField.Resolver.getNETObject(paramDateTimeDataField), DateTime.Resolver.getNETObject(paramDateTime)));
	}

	/**
	 * Both operands are unwrapped by IOperand_1.Resolver into the internal operand interface.
	 */
	public DateTimeSameYear(IOperand_1<java.util.Date> paramIOperand_1_1,
			IOperand_1<java.util.Date> paramIOperand_1_2) {
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeSameYear((com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(paramIOperand_1_1), (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(paramIOperand_1_2)));
	}

	/**
	 * The argument goes through the System.Object resolver, and evaluate7 on the internal object
	 * returns the Boolean.
	 */
	@Override
	public Boolean getTypedValue(Object paramObject) {
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameYear) this.internalOperation).evaluate7(com.belnevo.sfxnet.System.Object
				.Resolver.getNETObject(paramObject));
	}

	@Override
	public String toString() {
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameYear) this.internalOperation)
				.ToString();
	}

	/**
	 * False for null or another class, since instanceof fails; otherwise the internal objects'
	 * Equals decides.
	 */
	@Override
	public boolean equals(Object paramObject) {
		DateTimeSameYear localDateTimeSameYear = null;
		if ((paramObject instanceof DateTimeSameYear))
			localDateTimeSameYear = (DateTimeSameYear) paramObject;
		if (localDateTimeSameYear == null)
			return false;
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameYear) this.internalOperation)
				.Equals(localDateTimeSameYear.internalOperation);
	}

	/**
	 * Every constructor chains here, so the casts in the methods above always find the internal
	 * DateTimeSameYear.
	 */
	public DateTimeSameYear(com.belnevo.server.internal.Data.Expressions.DateTimeSameYear paramDateTimeSameYear) {
		super(paramDateTimeSameYear);
	}

	static {
		// Runs once, at class initialization.
		Resolver.init();
	}

	/**
	 * The static methods convert, and the instance methods forward to them for IObjectResolver.
	 */
	public static class Resolver implements IObjectResolver {
		private static IObjectResolver resolver = null;

		public static void init() {
			ResolverRegistry.register(DateTimeSameYear.class, com.belnevo.server.internal.Data.Expressions.DateTimeSameYear.class);
		}

		/**
		 * Null maps to null and a wrapper to its internalOperation; other types throw
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object paramObject) {
			if (paramObject == null) {
				return null;
			}
			if ((paramObject instanceof DateTimeSameYear)) {
				return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameYear) ((DateTimeSameYear) paramObject).internalOperation);
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Returns the stored mApiObject if it is set; otherwise a fresh wrapper is made on each
		 * call. Non-internal input throws.
		 */
		public static Object getAPIObject(Object paramObject) {
			if (paramObject == null) {
				return null;
			}
			if ((paramObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameYear)
					&& (((com.belnevo.server.internal.Data.Expressions.DateTimeSameYear) paramObject).mApiObject != null)) {
				return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameYear) paramObject).mApiObject;
			}
			if ((paramObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameYear)) {
				return new DateTimeSameYear(
						(com.belnevo.server.internal.Data.Expressions.DateTimeSameYear) paramObject);
			}
			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object paramObject) {
			return getNETObject(paramObject);
		}

		public Object getApiObject(Object paramObject) {
			return getAPIObject(paramObject);
		}

		/**
		 * Instance built on first request and reused afterwards.
		 */
		public static IObjectResolver getResolver() {
			if (resolver == null) {
				resolver = new Resolver();
			}
			return resolver;
		}
	}
}
