package com.belnevo.server.data.expressions;

import com.belnevo.server.data.NumericDataField;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * Boolean greater-or-equal test over Double operands. Every method forwards to the internal
 * NumericGreaterThanEqual held in internalOperation.
 */
public final class NumericGreaterThanEqual extends BinaryOperation<Boolean, java.lang.Double> {

    static {
       // Registers the API and internal class pair when this class loads, before any instance is
       // built.
       Resolver.init();
    }

    /**
     * Initializes a new instance of NumericGreaterThanEqual class.
     */
    public NumericGreaterThanEqual() {
          this(new com.belnevo.server.internal.Data.Expressions.NumericGreaterThanEqual());
    }

    /**
     * Initializes a new instance of NumericGreaterThanEqual class with value of left operand and right operand.
     * @param left Left operand.
     * @param right Right operand.
     */
    public NumericGreaterThanEqual(NumericDataField left, double right) {
          // Converts the field to its internal counterpart; the double is passed on as the plain
          // right-hand constant.
          this(new com.belnevo.server.internal.Data.Expressions.NumericGreaterThanEqual((com.belnevo.server.internal.Data.NumericDataField)NumericDataField.Resolver.getNETObject(left), right));
    }

    /**
     * Initializes a new instance of NumericGreaterThanEqual class with value of left operand and right operand.
     * @param left Left operand.
     * @param right Right operand.
     */
    public NumericGreaterThanEqual(IOperand_1<java.lang.Double> left, IOperand_1<java.lang.Double> right) {
          this(new com.belnevo.server.internal.Data.Expressions.NumericGreaterThanEqual((com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(left), (com.belnevo.server.internal.Data.Expressions.IOperand_1)IOperand_1.Resolver.getNETObject(right)));
    }

    /**
     * Gets the value of IOperand{Boolean}.
     * @param resultRecord Record string of parameter.
     * @return The value of IOperand{Boolean}.
     */
    @Override
    public Boolean getTypedValue(Object resultRecord) {
        // The record goes through the System.Object resolver before the internal
        // isGreaterThanOrEqual sees it.
        return ( (com.belnevo.server.internal.Data.Expressions.NumericGreaterThanEqual)this.internalOperation ).isGreaterThanOrEqual(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(resultRecord));
    }

    /**
     * Wraps an existing internal operation; getAPIObject uses this when no wrapper is recorded on
     * it.
     */
    public NumericGreaterThanEqual(com.belnevo.server.internal.Data.Expressions.NumericGreaterThanEqual internalOperation) {
            super(internalOperation);
    }

    /**
     * Returns the string value after expression mapping.
     * @return The string value after expression mapping. 
     */
    @Override
    public String toString() {
        return ( (com.belnevo.server.internal.Data.Expressions.NumericGreaterThanEqual)this.internalOperation ).ToString();
    }

    /**
     * Determines whether the specified object is equal to the current object.

     * @param obj The object to compare with the current object.

     * @return true if it is equal to the current object；otherwise, false.

     */
    @Override
    public boolean equals(Object obj) {
        // Null and every other type give false, since instanceof fails for both.
        NumericGreaterThanEqual ngte = obj instanceof NumericGreaterThanEqual ? (NumericGreaterThanEqual)obj : (NumericGreaterThanEqual) null;
        if ( ngte == null ) {
            return false;
        }
        // Equality is whatever the internal Equals decides for the two wrapped operations.
        return ((com.belnevo.server.internal.Data.Expressions.NumericGreaterThanEqual)this.internalOperation).Equals(ngte.internalOperation);
    }

    /**
     * Converts between this wrapper and its internal operation in both directions.
     */
    public static class Resolver implements ObjectResolver {

        private static ObjectResolver instance = null;

        public static void init() {
            ResolverRegistry.register(NumericGreaterThanEqual.class, com.belnevo.server.internal.Data.Expressions.NumericGreaterThanEqual.class);
        }

        public static Object getNETObject(Object value) {
            // Null maps to null in this direction and in getAPIObject.
            if (value == null) return null;

            if (value instanceof NumericGreaterThanEqual  ) {
                    return (com.belnevo.server.internal.Data.Expressions.NumericGreaterThanEqual)((NumericGreaterThanEqual)value).internalOperation;
            }
            // Any other type, including NumericGreaterThan, is rejected.
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object value) {
            if ( value == null ) return null;
            // A wrapper already recorded on the internal object is returned, so repeated lookups
            // give the same API object.
            if (value instanceof com.belnevo.server.internal.Data.Expressions.NumericGreaterThanEqual && (( com.belnevo.server.internal.Data.Expressions.NumericGreaterThanEqual)value).mApiObject != null) {
                return (( com.belnevo.server.internal.Data.Expressions.NumericGreaterThanEqual)value).mApiObject;
            }
            if (value instanceof com.belnevo.server.internal.Data.Expressions.NumericGreaterThanEqual) {
                return new NumericGreaterThanEqual((com.belnevo.server.internal.Data.Expressions.NumericGreaterThanEqual)value);
            }
            throw new IllegalArgumentException();

        }

        /**
         * The ObjectResolver entry points delegate to the static conversions.
         */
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
