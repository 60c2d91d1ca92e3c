package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

/**
 * Represents an operation to Check whether a DateTime data field on the left is "less than or equal" to a DateTime on the right.
 */
public final class DateTimeLessThanEqual extends BinaryOperation<Boolean, java.util.Date> {

	/**
	 * Create a new, empty DateTimeLessThanEqual object.
	 */
	public DateTimeLessThanEqual() {
		// Wraps a fresh internal operation with no operands set.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeLessThanEqual());
	}

	/**
	 * Create a new DateTimeLessThanEqual object. Use it to create deeply nested operations.
	 * 
	 * @param left		The condition to apply "less than or equal" to.
	 * @param right		The condition on the right to compare "less than or equal" with.
	 */
	public DateTimeLessThanEqual(DateTimeDataField left, java.util.Date right) {
		// The field and the Date are each converted by their own resolver before the internal
		// operation is built from them.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeLessThanEqual((com.belnevo.server.internal.Data.DateTimeDataField) DateTimeDataField.Resolver.getNETObject(left),
				DateTime.Resolver.getNETObject(right)));
	}

	/**
	 * Create a new DateTimeLessThanEqual object. Use it to create deeply nested operations.
	 * 
	 * @param left		The condition to apply "less than or equal" to.
	 * @param right		The condition on the right to compare "less than or equal" with.
	 */
	public DateTimeLessThanEqual(IOperand_1<java.util.Date> left, IOperand_1<java.util.Date> right) {
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeLessThanEqual((com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(left),
				(com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(right)));
	}

	/**
	 *Checks whether the left value is less than or equal to the right one.
	 * 
	 * @param field		The value the operation is evaluated on.
	 * @return			True if the left value is less than or equal to the right one, else false.
	 */
	@Override
    public Boolean getTypedValue(Object field) {
		// The evaluated value goes through the Object resolver first; the inclusive comparison
		// runs in the internal operation.
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeLessThanEqual)this.internalOperation).lessThanEqual(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(field));
	}

	/**
	 * Every other constructor ends here, and every later call delegates to the operation kept by
	 * the superclass.
	 */
	public DateTimeLessThanEqual(com.belnevo.server.internal.Data.Expressions.DateTimeLessThanEqual internalOperation) {
		super(internalOperation);
	}

	@Override
	public String toString() {
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeLessThanEqual)this.internalOperation).ToString();
	}

	@Override
	@SuppressWarnings("ConstantConditions")
	public boolean equals(Object obj) {
		// Only another DateTimeLessThanEqual can be equal; any other type, or null, returns false
		// before the internal operations are compared.
		DateTimeLessThanEqual this2 = obj instanceof DateTimeLessThanEqual ? (DateTimeLessThanEqual)obj : null;
		if (this2 == null) {
			return false;
		}
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeLessThanEqual)this.internalOperation).Equals(this2.internalOperation);
	}

	static {
		// Registers this class with its internal counterpart as soon as the class is loaded, so
		// ResolverRegistry knows the pairing before any lookup.
		Resolver.init();
	}

	public static class Resolver implements ObjectResolver {
		public static void init() {
			ResolverRegistry.register(DateTimeLessThanEqual.class, com.belnevo.server.internal.Data.Expressions.DateTimeLessThanEqual.class);
		}

		private static ObjectResolver resolver = null;

		@SuppressWarnings({"RedundantIfStatement"})
		public static Object getNETObject(Object objAPI) {
			Object objNET;
			// Null maps to null; any object that is not a DateTimeLessThanEqual is rejected with
			// IllegalArgumentException.
			if (objAPI == null) {
				return null;
			}

			if (objAPI instanceof DateTimeLessThanEqual) {
				objNET = ((DateTimeLessThanEqual)objAPI).internalOperation;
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
			if (!(objNET instanceof com.belnevo.server.internal.Data.Expressions.DateTimeLessThanEqual) || ((com.belnevo.server.internal.Data.Expressions.DateTimeLessThanEqual)objNET).mApiObject == null) {
				if (objNET instanceof com.belnevo.server.internal.Data.Expressions.DateTimeLessThanEqual) {
					objAPI = new DateTimeLessThanEqual((com.belnevo.server.internal.Data.Expressions.DateTimeLessThanEqual)objNET);
				} else {
					throw new IllegalArgumentException();
				}
			} else {
				objAPI = ((com.belnevo.server.internal.Data.Expressions.DateTimeLessThanEqual)objNET).mApiObject;
			}

			return objAPI;
		}

		/**
		 * Instance form of the static lookup, for callers that hold an ObjectResolver.
		 */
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
