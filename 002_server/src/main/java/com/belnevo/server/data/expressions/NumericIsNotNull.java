package com.belnevo.server.data.expressions;

import com.belnevo.server.data.NumericDataField;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * Unary Boolean test over a Double operand. Every method forwards to the internal NumericIsNotNull
 * held in internalOperation.
 */
public final class NumericIsNotNull extends UnaryOperation<Boolean, java.lang.Double> {

    static {
       // Registers the API and internal class pair when this class loads, before any instance is
       // built.
       Resolver.init();
    }

    /**
     * Initializes a new instance of NumericIsNotNull class.
     */
    public NumericIsNotNull() {
          this(new com.belnevo.server.internal.Data.Expressions.NumericIsNotNull());
    }

    /**
     * Initializes a new instance of NumericIsNotNull class with a value of left operand.
     * @param left Left operand.
     */
    public NumericIsNotNull(NumericDataField left) {
          // Converts the field to its internal counterpart. This test takes no constant.
          this(new com.belnevo.server.internal.Data.Expressions.NumericIsNotNull((com.belnevo.server.internal.Data.NumericDataField)NumericDataField.Resolver.getNETObject(left)));
    }

    /**
     * Initializes a new instance of NumericIsNotNull class with a value of left operand.
     * @param operand Operand.
     */
    public NumericIsNotNull(IOperand_1<java.lang.Double> operand) {
          this(new com.belnevo.server.internal.Data.Expressions.NumericIsNotNull((com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(operand)));
    }

    /**
     * Gets the value of IOperand{Boolean}.
     * @param resultRecord Record string of parameter.
     * @return The value of IOperand{Boolean}.
     */
    @Override
    public Boolean getTypedValue(Object resultRecord) {
        // The record goes through the System.Object resolver before the internal isNotNull sees
        // it.
        return ( (com.belnevo.server.internal.Data.Expressions.NumericIsNotNull)this.internalOperation ).isNotNull(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(resultRecord));
    }

    /**
     * Wraps an existing internal operation; getAPIObject uses this when no wrapper is recorded on
     * it.
     */
    public NumericIsNotNull(com.belnevo.server.internal.Data.Expressions.NumericIsNotNull internalOperation) {
            super(internalOperation);
    }

    /**
     * Returns the string value after expression mapping.
     * @return The string value after expression mapping. 
     */
    @Override
    public String toString() {
        return ( (com.belnevo.server.internal.Data.Expressions.NumericIsNotNull)this.internalOperation ).ToString();
    }

    /**
     * Determines whether the specified object is equal to the current object.

     * @param obj The object to compare with the current object.

     * @return true if it is equal to the current object；otherwise, false.

     */
    @Override
    public boolean equals(Object obj) {
        // Null and every other type give false, since instanceof fails for both.
        NumericIsNotNull ninn = obj instanceof NumericIsNotNull ? (NumericIsNotNull)obj : (NumericIsNotNull) null;
        if ( ninn == null ) {
            return false;
        }
        // Equality is whatever the internal Equals decides for the two wrapped operations.
        return ((com.belnevo.server.internal.Data.Expressions.NumericIsNotNull)this.internalOperation).Equals(ninn.internalOperation);
    }

    /**
     * Converts between this wrapper and its internal operation in both directions.
     */
    public static class Resolver implements ObjectResolver {

        private static ObjectResolver instance = null;

        public static void init() {
            ResolverRegistry.register(NumericIsNotNull.class, com.belnevo.server.internal.Data.Expressions.NumericIsNotNull.class);
        }

        public static Object getNETObject(Object value) {
            // Null maps to null in this direction and in getAPIObject.
            if (value == null) return null;

            if (value instanceof NumericIsNotNull  ) {
                    return (com.belnevo.server.internal.Data.Expressions.NumericIsNotNull)((NumericIsNotNull)value).internalOperation;
            }
            // Any other type, including NumericIsNull, is rejected.
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object value) {
            if ( value == null ) return null;
            // A wrapper already recorded on the internal object is returned, so repeated lookups
            // give the same API object.
            if (value instanceof com.belnevo.server.internal.Data.Expressions.NumericIsNotNull && (( com.belnevo.server.internal.Data.Expressions.NumericIsNotNull)value).mApiObject != null) {
                return (( com.belnevo.server.internal.Data.Expressions.NumericIsNotNull)value).mApiObject;
            }
            if (value instanceof com.belnevo.server.internal.Data.Expressions.NumericIsNotNull) {
                return new NumericIsNotNull((com.belnevo.server.internal.Data.Expressions.NumericIsNotNull)value);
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
