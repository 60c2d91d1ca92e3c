/*
 * Boolean-valued expression that wraps an internal com.belnevo.server.internal date-time
 * expression. Each constructor ends up handing that internal object to BinaryOperation, which
 * holds it as internalOperation. Evaluation, text and equality are all passed on to that object.
 * Incoming operands are converted to internal form by their own Resolvers, and the nested Resolver
 * converts between this wrapper and the internal class in both directions. The static initializer
 * registers the class pair with ResolverRegistry when the class is first initialized.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.IObjectResolver;

import java.util.Date;

public final class DateTimeSameDayAndDayBefore extends
		BinaryOperation<Boolean, Date> {
	/**
	 * Builds the internal expression with no operands.
	 */
	public DateTimeSameDayAndDayBefore() {
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeSameDayAndDayBefore());
	}

	/**
	 * The field is unwrapped by its Resolver and cast to the internal field type, and the Date
	 * goes through DateTime.Resolver, so the internal constructor receives only internal objects.
	 */
	public DateTimeSameDayAndDayBefore(DateTimeDataField paramDateTimeDataField, Date paramDateTime) {
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeSameDayAndDayBefore((com.belnevo.server.internal.Data.DateTimeDataField) DateTimeDataField.Resolver.getNETObject(paramDateTimeDataField), DateTime.Resolver.getNETObject(paramDateTime)));
	}

	/**
	 * Both operands are unwrapped through IOperand_1.Resolver, so the internal expression holds
	 * internal operands rather than these wrappers.
	 */
	public DateTimeSameDayAndDayBefore(
			IOperand_1<java.util.Date> paramIOperand_1_1,
			IOperand_1<java.util.Date> paramIOperand_1_2) {
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeSameDayAndDayBefore((com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(paramIOperand_1_1), (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(paramIOperand_1_2)));
	}

	/**
	 * The argument is first converted by the System.Object resolver, then evaluate3 computes the
	 * result; the cast relies on internalOperation being the internal object passed to super.
	 */
	@Override
	public Boolean getTypedValue(Object paramObject) {
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameDayAndDayBefore) this.internalOperation)
				.evaluate3(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(paramObject));
	}

	@Override
	public String toString() {
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameDayAndDayBefore) this.internalOperation)
				.ToString();
	}

	/**
	 * A null argument or one of another class fails the instanceof test and gives false; otherwise
	 * the two internal objects' Equals decides.
	 */
	@Override
	public boolean equals(Object paramObject) {
		DateTimeSameDayAndDayBefore localDateTimeSameDayAndDayBefore = null;
		if ((paramObject instanceof DateTimeSameDayAndDayBefore))
			localDateTimeSameDayAndDayBefore = (DateTimeSameDayAndDayBefore) paramObject;
		if (localDateTimeSameDayAndDayBefore == null)
			return false;
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameDayAndDayBefore) this.internalOperation)
				.Equals(localDateTimeSameDayAndDayBefore.internalOperation);
	}

	/**
	 * Every other constructor ends here through this(...), so internalOperation is always this
	 * internal type.
	 */
	public DateTimeSameDayAndDayBefore(com.belnevo.server.internal.Data.Expressions.DateTimeSameDayAndDayBefore paramDateTimeSameDayAndDayBefore) {
		super(paramDateTimeSameDayAndDayBefore);
	}

	static {
		// Runs once, at class initialization.
		Resolver.init();
	}

	/**
	 * The static methods do the conversion, and the instance methods meet IObjectResolver by
	 * calling them.
	 */
	public static class Resolver implements IObjectResolver {
		private static IObjectResolver resolver = null;

		public static void init() {
			ResolverRegistry.register(DateTimeSameDayAndDayBefore.class, com.belnevo.server.internal.Data.Expressions.DateTimeSameDayAndDayBefore.class);
		}

		/**
		 * Null maps to null, and a wrapper maps to its internalOperation; anything else throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object paramObject) {
			if (paramObject == null) {
				return null;
			}
			if ((paramObject instanceof DateTimeSameDayAndDayBefore)) {
				return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameDayAndDayBefore) ((DateTimeSameDayAndDayBefore) paramObject).internalOperation);
			}
			throw new IllegalArgumentException();
		}

		/**
		 * A wrapper already stored in mApiObject is returned as is; if it is not set, a new
		 * wrapper is built on each call. A non-internal argument throws.
		 */
		public static Object getAPIObject(Object paramObject) {
			if (paramObject == null) {
				return null;
			}
			if ((paramObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameDayAndDayBefore)
					&& (((com.belnevo.server.internal.Data.Expressions.DateTimeSameDayAndDayBefore) paramObject).mApiObject != null)) {
				return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameDayAndDayBefore) paramObject).mApiObject;
			}
			if ((paramObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameDayAndDayBefore)) {
				return new DateTimeSameDayAndDayBefore(
						(com.belnevo.server.internal.Data.Expressions.DateTimeSameDayAndDayBefore) paramObject);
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
		 * Created on first call and returned unchanged afterwards.
		 */
		public static IObjectResolver getResolver() {
			if (resolver == null) {
				resolver = new Resolver();
			}
			return resolver;
		}
	}
}
