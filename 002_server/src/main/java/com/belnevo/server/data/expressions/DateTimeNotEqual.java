package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

/**
 * Represents an operation to Check whether a DateTime data field on the left is "not equal" to a DateTime on the right.
 */
public final class DateTimeNotEqual extends BinaryOperation<Boolean, java.util.Date> {

	/**
	 * Create a new, empty DateTimeNotEqual object.
	 */
	public DateTimeNotEqual() {
		// Wraps a fresh internal operation with no operands set.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeNotEqual());
	}

	/**
	 * Create a new DateTimeNotEqual object. Use it to create deeply nested operations.
	 * 
	 * @param dateTimeField		The condition to apply "not equal" to.
	 * @param dateTime			The condition on the right to compare "not equal" with.
	 */
	public DateTimeNotEqual(DateTimeDataField dateTimeField, java.util.Date dateTime) {
		// dateTimeField and dateTime play the left and right roles; each is converted by its own
		// resolver before the internal operation is built.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeNotEqual((com.belnevo.server.internal.Data.DateTimeDataField) DateTimeDataField.Resolver.getNETObject(dateTimeField),
				DateTime.Resolver.getNETObject(dateTime)));
	}

	/**
	 * Create a new DateTimeNotEqual object. Use it to create deeply nested operations.
	 * 
	 * @param left		The condition to apply "not equal" to.
	 * @param right		The condition on the right to compare "not equal" with.
	 */
	public DateTimeNotEqual(IOperand_1<java.util.Date> left, IOperand_1<java.util.Date> right) {
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeNotEqual((com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(left),
				(com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(right)));
	}

	/**
	 *Checks whether the left value is not equal to the right one.
	 * 
	 * @param dateTimeField		The value the operation is evaluated on.
	 * @return			True if the left value is not equal to the right one, else false.
	 */
	@Override
    public Boolean getTypedValue(Object dateTimeField) {
		// Here dateTimeField is the value being evaluated, not the constructor field; it goes
		// through the Object resolver first.
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeNotEqual)this.internalOperation).notEqual(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(dateTimeField));
	}

	/**
	 * Every other constructor ends here, and every later call delegates to the operation kept by
	 * the superclass.
	 */
	public DateTimeNotEqual(com.belnevo.server.internal.Data.Expressions.DateTimeNotEqual internalOperation) {
		super(internalOperation);
	}

	@Override
	public String toString() {
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeNotEqual)this.internalOperation).ToString();
	}

	@Override
	@SuppressWarnings("ConstantConditions")
	public boolean equals(Object obj) {
		// Only another DateTimeNotEqual can be equal; any other type, or null, returns false
		// before the internal operations are compared.
		DateTimeNotEqual this2 = obj instanceof DateTimeNotEqual ? (DateTimeNotEqual)obj : null;
		if (this2 == null) {
			return false;
		}
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeNotEqual)this.internalOperation).Equals(this2.internalOperation);
	}

	static {
		// Registers this class with its internal counterpart as soon as the class is loaded, so
		// ResolverRegistry knows the pairing before any lookup.
		Resolver.init();
	}

	public static class Resolver implements ObjectResolver {
		public static void init() {
			ResolverRegistry.register(DateTimeNotEqual.class, com.belnevo.server.internal.Data.Expressions.DateTimeNotEqual.class);
		}

		private static ObjectResolver resolver = null;

		@SuppressWarnings({"RedundantIfStatement"})
		public static Object getNETObject(Object objAPI) {
			Object objNET;
			// Null maps to null; any object that is not a DateTimeNotEqual is rejected with
			// IllegalArgumentException.
			if (objAPI == null) {
				return null;
			}

			if (objAPI instanceof DateTimeNotEqual) {
				objNET = ((DateTimeNotEqual)objAPI).internalOperation;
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
			if (!(objNET instanceof com.belnevo.server.internal.Data.Expressions.DateTimeNotEqual) || ((com.belnevo.server.internal.Data.Expressions.DateTimeNotEqual)objNET).mApiObject == null) {
				if (objNET instanceof com.belnevo.server.internal.Data.Expressions.DateTimeNotEqual) {
					objAPI = new DateTimeNotEqual((com.belnevo.server.internal.Data.Expressions.DateTimeNotEqual)objNET);
				} else {
					throw new IllegalArgumentException();
				}
			} else {
				objAPI = ((com.belnevo.server.internal.Data.Expressions.DateTimeNotEqual)objNET).mApiObject;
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
