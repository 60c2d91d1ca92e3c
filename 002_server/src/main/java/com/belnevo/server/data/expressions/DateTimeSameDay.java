package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

/**
 * Represents an operation to Check whether a DateTime data field on the left has the same day as a DateTime on the right.
 */
public final class DateTimeSameDay extends BinaryOperation<Boolean, java.util.Date> {

	/**
	 * Create a new, empty DateTimeSameDay object.
	 */
	public DateTimeSameDay() {
		// Wraps a fresh internal operation with no operands set.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeSameDay());
	}

	/**
	 * Create a new DateTimeSameDay object. Use it to create deeply nested operations.
	 * 
	 * @param left		The condition to apply "same day" to.
	 * @param right		The condition on the right to compare "same day" with.
	 */
	public DateTimeSameDay(DateTimeDataField left, java.util.Date right) {
		// The field and the Date are each converted by their own resolver before the internal
		// operation is built from them.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeSameDay((com.belnevo.server.internal.Data.DateTimeDataField) DateTimeDataField.Resolver.getNETObject(left),
				DateTime.Resolver.getNETObject(right)));
	}

	/**
	 * Create a new DateTimeSameDay object. Use it to create deeply nested operations.
	 * 
	 * @param left		The condition to apply "same day" to.
	 * @param right		The condition on the right to compare "same day" with.
	 */
	public DateTimeSameDay(IOperand_1<java.util.Date> left, IOperand_1<java.util.Date> right) {
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeSameDay((com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(left),
				(com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(right)));
	}

	/**
	 *Checks whether the left value falls on the same day as the right one.
	 * 
	 * @param field		The value the operation is evaluated on.
	 * @return			True if both values fall on the same day, else false.
	 */
	@Override
    public Boolean getTypedValue(Object field) {
		// The evaluated value goes through the Object resolver first; the same-day test runs in
		// the internal operation.
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameDay)this.internalOperation).evaluate2(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(field));
	}

	/**
	 * Every other constructor ends here, and every later call delegates to the operation kept by
	 * the superclass.
	 */
	public DateTimeSameDay(com.belnevo.server.internal.Data.Expressions.DateTimeSameDay internalOperation) {
		super(internalOperation);
	}

	@Override
	public String toString() {
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameDay)this.internalOperation).ToString();
	}

	@Override
	@SuppressWarnings("ConstantConditions")
	public boolean equals(Object obj) {
		// Only another DateTimeSameDay can be equal; any other type, or null, returns false before
		// the internal operations are compared.
		DateTimeSameDay this2 = obj instanceof DateTimeSameDay ? (DateTimeSameDay)obj : null;
		if (this2 == null) {
			return false;
		}
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeSameDay)this.internalOperation).Equals(this2.internalOperation);
	}

	static {
		// Registers this class with its internal counterpart as soon as the class is loaded, so
		// ResolverRegistry knows the pairing before any lookup.
		Resolver.init();
	}

	public static class Resolver implements ObjectResolver {
		public static void init() {
			ResolverRegistry.register(DateTimeSameDay.class, com.belnevo.server.internal.Data.Expressions.DateTimeSameDay.class);
		}

		private static ObjectResolver resolver = null;

		@SuppressWarnings({"RedundantIfStatement"})
		public static Object getNETObject(Object objAPI) {
			Object objNET;
			// Null maps to null; any object that is not a DateTimeSameDay is rejected with
			// IllegalArgumentException.
			if (objAPI == null) {
				return null;
			}

			if (objAPI instanceof DateTimeSameDay) {
				objNET = ((DateTimeSameDay)objAPI).internalOperation;
			} else {
				throw new IllegalArgumentException();
			}

			return objNET;
		}

		@SuppressWarnings({"RedundantIfStatement"})
		public static Object getAPIObject(Object objNET) {
			Object objAPI;
			if (objNET == null) {
				return null;
			}

			// When the internal object already records an API object in mApiObject, that instance
			// is returned; otherwise a new wrapper is built around it. Other types throw.
			if (!(objNET instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameDay) || ((com.belnevo.server.internal.Data.Expressions.DateTimeSameDay)objNET).mApiObject == null) {
				if (objNET instanceof com.belnevo.server.internal.Data.Expressions.DateTimeSameDay) {
					objAPI = new DateTimeSameDay((com.belnevo.server.internal.Data.Expressions.DateTimeSameDay)objNET);
				} else {
					throw new IllegalArgumentException();
				}
			} else {
				objAPI = ((com.belnevo.server.internal.Data.Expressions.DateTimeSameDay)objNET).mApiObject;
			}

			return objAPI;
		}

		public Object getNetObject(Object objAPI) {
			return getNETObject(objAPI);
		}

		public Object getApiObject(Object objNET) {
			return getAPIObject(objNET);
		}

		/**
		 * Created on the first call and reused after that.
		 */
		public static ObjectResolver getResolver() {
			if (resolver == null) {
				resolver = new Resolver();
			}

			return resolver;
		}
	}
}
