/*
 * Boolean-valued expression around an internal com.belnevo.server.internal object, which
 * BinaryOperation keeps as internalOperation. The constructors convert a field and date, or two
 * operands, through their Resolvers, then build the internal object. Evaluation, string form and
 * equality are forwarded to it. The nested Resolver turns wrappers into internal objects and back.
 * The class pair is registered with ResolverRegistry in the static initializer.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.IObjectResolver;

import java.util.Date;

public final class DateTimeSameQuarter extends BinaryOperation<Boolean, Date> {
	/**
	 * Internal object built with no operands.
	 */
	public DateTimeSameQuarter() {
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeSameQuarter());
	}

	/**
	 * The field is unwrapped by DateTimeDataField.Resolver and cast to the internal field type;
	 * the Date is converted by DateTime.Resolver; both then go to the internal constructor.
	 */
	public DateTimeSameQuarter(DateTimeDataField paramDateTimeDataField, Date paramDateTime) {
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeSameQuarter((com.belnevo.server.internal.Data.DateTimeDataField) DateTimeDataField.Resolver.getNETObject(paramDateTimeDataField), DateTime.Resolver.getNETObject(paramDateTime)));
	}

	/**
	 * Operands pass through IOperand_1.Resolver and are cast to the internal operand interface
	 * before construction.
	 */
	public DateTimeSameQuarter(IOperand_1<java.util.Date> paramIOperand_1_1,
			IOperand_1<java.util.Date> paramIOperand_1_2) {
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeSameQuarter((com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(paramIOperand_1_1), (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(paramIOperand_1_2)));
	}

	/**
	 * Converts the argument through the System.Object resolver, then lets evaluate5 on the
	 * internal object produce the Boolean.
	 */
	@Override
	public Boolean getTypedValue(Object paramObject) {
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameQuarter) this.internalOperation).evaluate5(com.belnevo.sfxnet.System.Object
				.Resolver.getNETObject(paramObject));
	}

	@Override
	public String toString() {
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameQuarter) this.internalOperation)
				.ToString();
	}

	/**
	 * instanceof rejects null and other classes, giving false; for a match, the internal objects'
	 * Equals gives the result.
	 */
	@Override
	public boolean equals(Object paramObject) {
		DateTimeSameQuarter localDateTimeSameQuarter = null;
		if ((paramObject instanceof DateTimeSameQuarter))
			localDateTimeSameQuarter = (DateTimeSameQuarter) paramObject;
		if (localDateTimeSameQuarter == null)
			return false;
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameQuarter) this.internalOperation)
				.Equals(localDateTimeSameQuarter.internalOperation);
	}

	/**
	 * All constructors funnel into this one, so internalOperation is always this internal type
	 * when the casts run.
	 */
	public DateTimeSameQuarter(com.belnevo.server.internal.Data.Expressions.DateTimeSameQuarter paramDateTimeSameQuarter) {
		super(paramDateTimeSameQuarter);
	}

	static {
		// Executed once, on class initialization.
		Resolver.init();
	}

	/**
	 * The static methods convert, and the instance methods implement IObjectResolver by delegating
	 * to them.
	 */
	public static class Resolver implements IObjectResolver {
		private static IObjectResolver resolver = null;

		public static void init() {
			ResolverRegistry.register(DateTimeSameQuarter.class, com.belnevo.server.internal.Data.Expressions.DateTimeSameQuarter.class);
		}

		/**
		 * Null yields null, and a wrapper yields its internalOperation; other inputs throw
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object paramObject) {
			if (paramObject == null) {
				return null;
			}
			if ((paramObject instanceof DateTimeSameQuarter)) {
				return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameQuarter) ((DateTimeSameQuarter) paramObject).internalOperation);
			}
			throw new IllegalArgumentException();
		}

		/**
		 * An existing mApiObject wrapper is returned when set; otherwise a fresh wrapper is made
		 * each call, and other types throw.
		 */
		public static Object getAPIObject(Object paramObject) {
			if (paramObject == null) {
				return null;
			}
			if ((paramObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameQuarter)
					&& (((com.belnevo.server.internal.Data.Expressions.DateTimeSameQuarter) paramObject).mApiObject != null)) {
				return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameQuarter) paramObject).mApiObject;
			}
			if ((paramObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameQuarter)) {
				return new DateTimeSameQuarter(
						(com.belnevo.server.internal.Data.Expressions.DateTimeSameQuarter) paramObject);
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
		 * Lazily built on the first call, with the same instance returned afterwards.
		 */
		public static IObjectResolver getResolver() {
			if (resolver == null) {
				resolver = new Resolver();
			}
			return resolver;
		}
	}
}
