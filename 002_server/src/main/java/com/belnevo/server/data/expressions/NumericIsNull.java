package com.belnevo.server.data.expressions;

import com.belnevo.server.data.NumericDataField;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * Unary Boolean test over a Double operand. Every method forwards to the internal NumericIsNull
 * held in internalOperation.
 */
public final class NumericIsNull extends UnaryOperation<Boolean, java.lang.Double> {

    static {
       // Registers the API and internal class pair when this class loads, before any instance is
       // built.
       Resolver.init();
    }

    /**
     * Initializes a new instance of NumericIsNull class.
     */
    public NumericIsNull() {
          this(new com.belnevo.server.internal.Data.Expressions.NumericIsNull());
    }

    /**
     * Initializes a new instance of NumericIsNull class with a value of left operand.
     * @param left Left operand.
     */
    public NumericIsNull(NumericDataField left) {
          // Converts the field to its internal counterpart. This test takes no constant.
          this(new com.belnevo.server.internal.Data.Expressions.NumericIsNull((com.belnevo.server.internal.Data.NumericDataField)NumericDataField.Resolver.getNETObject(left)));
    }

    /**
     * Initializes a new instance of NumericIsNull class with a value of left operand.
     * @param operand Operand.
     */
    public NumericIsNull(IOperand_1<java.lang.Double> operand) {
          this(new com.belnevo.server.internal.Data.Expressions.NumericIsNull((com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(operand)));
    }

    /**
     * Gets the value of IOperand{Boolean}.
     * @param resultRecord Record string of parameter.
     * @return The value of IOperand{Boolean}.
     */
    @Override
    public Boolean getTypedValue(Object resultRecord) {
        // The record goes through the System.Object resolver before the internal isNull sees it.
        return ( (com.belnevo.server.internal.Data.Expressions.NumericIsNull)this.internalOperation ).isNull(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(resultRecord));
    }

    /**
     * Wraps an existing internal operation; getAPIObject uses this when no wrapper is recorded on
     * it.
     */
    public NumericIsNull(com.belnevo.server.internal.Data.Expressions.NumericIsNull internalOperation) {
            super(internalOperation);
    }

    /**
     * Returns the string value after expression mapping.
     * @return The string value after expression mapping. 
     */
    @Override
    public String toString() {
        return ( (com.belnevo.server.internal.Data.Expressions.NumericIsNull)this.internalOperation ).ToString();
    }

    /**
     * Determines whether the specified object is equal to the current object.

     * @param obj The object to compare with the current object.

     * @return true if it is equal to the current object；otherwise, false.

     */
    @Override
    public boolean equals(Object obj) {
        // Null and every other type give false, since instanceof fails for both.
        NumericIsNull nin = obj instanceof NumericIsNull ? (NumericIsNull)obj : (NumericIsNull) null;
        if ( nin == null ) {
            return false;
        }
        // Equality is whatever the internal Equals decides for the two wrapped operations.
        return ((com.belnevo.server.internal.Data.Expressions.NumericIsNull)this.internalOperation).Equals(nin.internalOperation);
    }

    /**
     * Converts between this wrapper and its internal operation in both directions.
     */
    public static class Resolver implements ObjectResolver {

        private static ObjectResolver instance = null;

        public static void init() {
            ResolverRegistry.register(NumericIsNull.class, com.belnevo.server.internal.Data.Expressions.NumericIsNull.class);
        }

        public static Object getNETObject(Object value) {
            // Null maps to null in this direction and in getAPIObject.
            if (value == null) return null;

            if (value instanceof NumericIsNull  ) {
                    return (com.belnevo.server.internal.Data.Expressions.NumericIsNull)((NumericIsNull)value).internalOperation;
            }
            // Any other type, including NumericIsNotNull, is rejected.
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object value) {
            if ( value == null ) return null;
            // A wrapper already recorded on the internal object is returned, so repeated lookups
            // give the same API object.
            if (value instanceof com.belnevo.server.internal.Data.Expressions.NumericIsNull && (( com.belnevo.server.internal.Data.Expressions.NumericIsNull)value).mApiObject != null) {
                return (( com.belnevo.server.internal.Data.Expressions.NumericIsNull)value).mApiObject;
            }
            if (value instanceof com.belnevo.server.internal.Data.Expressions.NumericIsNull) {
                return new NumericIsNull((com.belnevo.server.internal.Data.Expressions.NumericIsNull)value);
            }
            throw new IllegalArgumentException();

        }

        @Override
        public Object getNetObject(Object value) {
            return  getNETObject(value);
        }

        @Override
        public Object getApiObject(Object value) {
            return getAPIObject(value);
        }
        
        /**
         * Creates one shared Resolver on the first request and returns that same one afterwards.
         */
        public static ObjectResolver getResolver() {
            if (instance == null) {
                instance = new Resolver();
            }
            return instance;
        }
    }
}
