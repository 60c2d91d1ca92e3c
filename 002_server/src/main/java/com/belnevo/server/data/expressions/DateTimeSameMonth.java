/*
 * Boolean-valued expression that wraps an internal com.belnevo.server.internal date-time
 * expression stored by BinaryOperation as internalOperation. Constructors convert their operands
 * to internal form through the matching Resolvers before building the internal object.
 * getTypedValue, toString and equals all forward to that object. The nested Resolver maps wrapper
 * to internal object and back. The static initializer registers that pair with ResolverRegistry.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.IObjectResolver;

import java.util.Date;

public final class DateTimeSameMonth extends BinaryOperation<Boolean, Date> {
	/**
	 * Internal expression created without operands.
	 */
	public DateTimeSameMonth() {
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeSameMonth());
	}

	/**
	 * The field goes through DateTimeDataField.Resolver and is cast to the internal field type,
	 * and the Date goes through DateTime.Resolver, before either reaches the internal constructor.
	 */
	public DateTimeSameMonth(DateTimeDataField paramDateTimeDataField, Date paramDateTime) {
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeSameMonth((com.belnevo.server.internal.Data.DateTimeDataField) DateTimeDataField.Resolver.getNETObject(paramDateTimeDataField), DateTime.Resolver.getNETObject(paramDateTime)));
	}

	/**
	 * Each operand is unwrapped by IOperand_1.Resolver and cast to the internal operand interface.
	 */
	public DateTimeSameMonth(IOperand_1<java.util.Date> paramIOperand_1_1,
			IOperand_1<java.util.Date> paramIOperand_1_2) {
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeSameMonth((com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(paramIOperand_1_1), (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(paramIOperand_1_2)));
	}

	/**
	 * The argument is converted by the System.Object resolver and passed to evaluate4, whose
	 * Boolean is returned unchanged.
	 */
	@Override
	public Boolean getTypedValue(Object paramObject) {
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameMonth) this.internalOperation).evaluate4(com.belnevo.sfxnet.System.Object
				.Resolver.getNETObject(paramObject));
	}

	@Override
	public String toString() {
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameMonth) this.internalOperation)
				.ToString();
	}

	/**
	 * Returns false for null or any non-DateTimeSameMonth, because instanceof fails; otherwise
	 * equality comes from the internal objects' Equals.
	 */
	@Override
	public boolean equals(Object paramObject) {
		DateTimeSameMonth localDateTimeSameMonth = null;
		if ((paramObject instanceof DateTimeSameMonth))
			localDateTimeSameMonth = (DateTimeSameMonth) paramObject;
		if (localDateTimeSameMonth == null)
			return false;
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameMonth) this.internalOperation)
				.Equals(localDateTimeSameMonth.internalOperation);
	}

	/**
	 * Target of every this(...) call above, so the cast in each method always finds this internal
	 * type.
	 */
	public DateTimeSameMonth(com.belnevo.server.internal.Data.Expressions.DateTimeSameMonth paramDateTimeSameMonth) {
		super(paramDateTimeSameMonth);
	}

	static {
		// Registration happens once, when the class is initialized.
		Resolver.init();
	}

	/**
	 * The instance methods only forward to the static ones, which do the conversion.
	 */
	public static class Resolver implements IObjectResolver {
		private static IObjectResolver resolver = null;

		public static void init() {
			ResolverRegistry.register(DateTimeSameMonth.class, com.belnevo.server.internal.Data.Expressions.DateTimeSameMonth.class);
		}

		/**
		 * Null gives null and a wrapper gives its internalOperation; any other type throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object paramObject) {
			if (paramObject == null) {
				return null;
			}
			if ((paramObject instanceof DateTimeSameMonth)) {
				return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameMonth) ((DateTimeSameMonth) paramObject).internalOperation);
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Reuses the wrapper in mApiObject when it is set, and otherwise wraps the internal object
		 * anew on each call; other types throw.
		 */
		public static Object getAPIObject(Object paramObject) {
			if (paramObject == null) {
				return null;
			}
			if ((paramObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameMonth)
					&& (((com.belnevo.server.internal.Data.Expressions.DateTimeSameMonth) paramObject).mApiObject != null)) {
				return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameMonth) paramObject).mApiObject;
			}
			if ((paramObject instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameMonth)) {
				return new DateTimeSameMonth(
						(com.belnevo.server.internal.Data.Expressions.DateTimeSameMonth) paramObject);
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
		 * The instance is made on first request and then reused.
		 */
		public static IObjectResolver getResolver() {
			if (resolver == null) {
				resolver = new Resolver();
			}
			return resolver;
		}
	}
}
