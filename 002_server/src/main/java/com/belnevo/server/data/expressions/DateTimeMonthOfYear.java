package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

/**
 * Represents an operation to Return the month of the year portion of a DateTime value.
 */
public final class DateTimeMonthOfYear extends UnaryOperation<Double, java.util.Date> {
	/**
	 * Create a new, empty DateTimeMonthOfYear object.
	 */
	public DateTimeMonthOfYear() {
		// Wraps a fresh internal operation with no operand set.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeMonthOfYear());
	}

	/**
	 * Create a new DateTimeMonthOfYear object. Use it to create deeply nested operations.
	 * 
	 * @param field		The field whose month of year portion is calculated.
	 */
	public DateTimeMonthOfYear(DateTimeDataField field) {
		// The field is converted by its resolver before the internal operation is built from it.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeMonthOfYear((com.belnevo.server.internal.Data.DateTimeDataField) DateTimeDataField.Resolver.getNETObject(field)));
	}

	/**
	 * Create a new DateTimeMonthOfYear object. Use it to create deeply nested operations.
	 * 
	 * @param operand		The operand whose month of year portion is calculated.
	 */
	public DateTimeMonthOfYear(IOperand_1<java.util.Date> operand) {
		// Lets the month be taken from any Date operand, including another nested operation.
		this(new com.belnevo.server.internal.Data.Expressions.DateTimeMonthOfYear((com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(operand)));
	}

	/**
	 *Calculates the month of the year portion of a DateTime field value.
	 * 
	 * @param field		The value the operation is evaluated on.
	 * @return			The month of the year portion of the field value.
	 */
	@Override
    public Double getTypedValue(Object field) {
		// The result is a Double, not an integer; the evaluated value goes through the Object
		// resolver first.
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeMonthOfYear)this.internalOperation).monthOfYear(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(field));
	}

	/**
	 * Every other constructor ends here, and every later call delegates to the operation kept by
	 * the superclass.
	 */
	public DateTimeMonthOfYear(com.belnevo.server.internal.Data.Expressions.DateTimeMonthOfYear internalOperation) {
		super(internalOperation);
	}

	@Override
	public String toString() {
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeMonthOfYear)this.internalOperation).ToString();
	}

	@Override
	@SuppressWarnings("ConstantConditions")
	public boolean equals(Object obj) {
		// Only another DateTimeMonthOfYear can be equal; any other type, or null, returns false.
		DateTimeMonthOfYear this2 = obj instanceof DateTimeMonthOfYear ? (DateTimeMonthOfYear)obj : null;
		if (this2 == null) {
			return false;
		}
		return ((com.belnevo.server.internal.Data.Expressions.DateTimeMonthOfYear)this.internalOperation).Equals(this2.internalOperation);
	}

	static {
		// Registers this class with its internal counterpart as soon as the class is loaded, so
		// ResolverRegistry knows the pairing before any lookup.
		Resolver.init();
	}

	public static class Resolver implements ObjectResolver {
		public static void init() {
			ResolverRegistry.register(DateTimeMonthOfYear.class, com.belnevo.server.internal.Data.Expressions.DateTimeMonthOfYear.class);
		}

		private static ObjectResolver resolver = null;

		@SuppressWarnings({"RedundantIfStatement"})
		public static Object getNETObject(Object objAPI) {
			Object objNET;
			// Null maps to null; any other type is rejected with IllegalArgumentException.
			if (objAPI == null) {
				return null;
			}

			if (objAPI instanceof DateTimeMonthOfYear) {
				objNET = ((DateTimeMonthOfYear)objAPI).internalOperation;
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
			// is returned; otherwise a new wrapper is built. Other types throw.
			if (!(objNET instanceof com.belnevo.server.internal.Data.Expressions.DateTimeMonthOfYear) || ((com.belnevo.server.internal.Data.Expressions.DateTimeMonthOfYear)objNET).mApiObject == null) {
				if (objNET instanceof com.belnevo.server.internal.Data.Expressions.DateTimeMonthOfYear) {
					objAPI = new DateTimeMonthOfYear((com.belnevo.server.internal.Data.Expressions.DateTimeMonthOfYear)objNET);
				} else {
					throw new IllegalArgumentException();
				}
			} else {
				objAPI = ((com.belnevo.server.internal.Data.Expressions.DateTimeMonthOfYear)objNET).mApiObject;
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
