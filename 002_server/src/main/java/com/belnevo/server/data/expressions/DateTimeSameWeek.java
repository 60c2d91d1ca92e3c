/*
 * Boolean-valued expression wrapping an internal com.belnevo.server.internal object held by
 * BinaryOperation as internalOperation. Operands handed to the constructors are turned into
 * internal objects through their Resolvers, and then the internal expression is created.
 * getTypedValue, toString and equals forward to that expression. The nested Resolver converts in
 * both directions, and the static initializer registers the pair with ResolverRegistry.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.IObjectResolver;

import java.util.Date;

public final class DateTimeSameWeek extends BinaryOperation<Boolean, Date> {
	/**
	 * Creates the internal expression with no operands.
	 */
	public DateTimeSameWeek() {
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeSameWeek());
	}

	/**
	 * DateTimeDataField.Resolver unwraps the field, which is cast to the internal field type, and
	 * DateTime.Resolver converts the Date; the internal constructor sees only internal values.
	 */
	public DateTimeSameWeek(DateTimeDataField paramDateTimeDataField, Date paramDateTime) {
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeSameWeek((com.belnevo.server.internal.Data.DateTimeDataField) DateTimeDataField.Resolver.getNETObject(paramDateTimeDataField), DateTime.Resolver.getNETObject(paramDateTime)));
	}

	/**
	 * IOperand_1.Resolver unwraps both operands, which are cast to the internal operand interface.
	 */
	public DateTimeSameWeek(IOperand_1<java.util.Date> paramIOperand_1_1,
			IOperand_1<java.util.Date> paramIOperand_1_2) {
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeSameWeek((com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(paramIOperand_1_1), (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(paramIOperand_1_2)));
	}

	/**
	 * Argument converted by the System.Object resolver, then evaluated by evaluate6 on the
	 * internal object.
	 */
	@Override
	public Boolean getTypedValue(Object paramObject) {
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameWeek) this.internalOperation)
				.evaluate6(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(paramObject));
	}

	@Override
	public String toString() {
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameWeek) this.internalOperation).ToString();
	}

	/**
	 * Null or a different class fails instanceof and returns false; matching wrappers compare
	 * through the internal Equals.
	 */
	@Override
	public boolean equals(Object paramObject) {
		DateTimeSameWeek localDateTimeSameWeek = null;
		if ((paramObject instanceof DateTimeSameWeek))
			localDateTimeSameWeek = (DateTimeSameWeek) paramObject;
		if (localDateTimeSameWeek == null)
			return false;
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameWeek) this.internalOperation)
				.Equals(localDateTimeSameWeek.internalOperation);
	}

	/**
	 * The other constructors delegate here, which keeps internalOperation of the internal
	 * DateTimeSameWeek type for the casts.
	 */
	public DateTimeSameWeek(com.belnevo.server.internal.Data.Expressions.DateTimeSameWeek paramDateTimeSameWeek) {
		super(paramDateTimeSameWeek);
	}

	static {
		// Executed once, when the class initializes.
		Resolver.init();
	}

	/**
	 * Instance methods delegate to the static conversions.
	 */
	public static class Resolver implements IObjectResolver {
		private static IObjectResolver resolver = null;

		public static void init() {
			ResolverRegistry.register(DateTimeSameWeek.class, com.belnevo.server.internal.Data.Expressions.DateTimeSameWeek.class);
		}

		/**
		 * Maps null to null and a wrapper to its internalOperation; any other type throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object paramObject) {
			if (paramObject == null) {
				return null;
			}
			if ((paramObject instanceof DateTimeSameWeek)) {
				return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameWeek) ((DateTimeSameWeek) paramObject).internalOperation);
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Returns mApiObject when it is set; otherwise a new wrapper is created per call. Anything
		 * not internal throws.
		 */
		public static Object getAPIObject(Object paramObject) {
			if (paramObject == null) {
				return null;
			}
			if ((paramObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameWeek)
					&& (((com.belnevo.server.internal.Data.Expressions.DateTimeSameWeek) paramObject).mApiObject != null)) {
				return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameWeek) paramObject).mApiObject;
			}
			if ((paramObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameWeek)) {
				return new DateTimeSameWeek(
						(com.belnevo.server.internal.Data.Expressions.DateTimeSameWeek) paramObject);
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
		 * Made on the first call and shared after that.
		 */
		public static IObjectResolver getResolver() {
			if (resolver == null) {
				resolver = new Resolver();
			}
			return resolver;
		}
	}
}
