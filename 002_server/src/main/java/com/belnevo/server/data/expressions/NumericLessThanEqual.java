/*
 * Wraps an internal numeric less-than-or-equal operation from com.belnevo.server.internal so
 * callers see a BinaryOperation<Boolean, Double> that yields a Boolean for each record. Each
 * public constructor builds the internal object, converting its arguments with their own types'
 * Resolver, and hands it to the wrapping constructor, which stores it through the superclass as
 * internalOperation. Evaluation, text and equality cast internalOperation back to the internal
 * type and delegate to it. The nested Resolver converts between wrapper and internal object in
 * both directions.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.NumericDataField;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.TypeResolver;

public final class NumericLessThanEqual extends BinaryOperation<Boolean, Double> {
    static {
        // Runs once when the class is initialized, so the class pair reaches TypeRegistry before
        // the first instance is built.
        Resolver.init();
    }

    public NumericLessThanEqual( ) {
        this(new com.belnevo.server.internal.Data.Expressions.NumericLessThanEqual());
    }

    /**
     * The field is converted by NumericDataField.Resolver and cast to the internal
     * NumericDataField before it is paired with the constant.
     */
    public NumericLessThanEqual( NumericDataField field, double value ) {
        this(new com.belnevo.server.internal.Data.Expressions.NumericLessThanEqual(
                (com.belnevo.server.internal.Data.NumericDataField) NumericDataField.Resolver.getNETObject(field), value));
    }

    /**
     * Each operand goes through IOperand_1.Resolver.getNETObject, so each must be a value that
     * resolver accepts.
     */
    public NumericLessThanEqual( IOperand_1<Double> left, IOperand_1<Double> right ) {
        this(new com.belnevo.server.internal.Data.Expressions.NumericLessThanEqual(
                (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(left),
                (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(right)));
    }

    @Override
    public Boolean getTypedValue(Object dataSourceRecord) {
        // The record is converted by the System.Object resolver first; the comparison itself
        // happens in the internal isLessThanOrEqual.
        return ((com.belnevo.server.internal.Data.Expressions.NumericLessThanEqual)internalOperation).isLessThanOrEqual(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(dataSourceRecord));
    }

    /**
     * Every other constructor and Resolver.getAPIObject end here; the superclass keeps the
     * internal object as internalOperation.
     */
    public NumericLessThanEqual(com.belnevo.server.internal.Data.Expressions.NumericLessThanEqual rhs) {
        super( rhs );
    }

    @Override
    public String toString() {
        return ((com.belnevo.server.internal.Data.Expressions.NumericLessThanEqual)internalOperation).ToString();
    }

    @Override
    public boolean equals(Object rhs) {
        NumericLessThanEqual rhsT = rhs instanceof NumericLessThanEqual ? (NumericLessThanEqual)rhs : null;
        // Null or any other type gives false; otherwise the internal objects' Equals decides.
        return !(rhsT == null) && ((com.belnevo.server.internal.Data.Expressions.NumericLessThanEqual)internalOperation).Equals(rhsT.internalOperation);
    }

    public static class Resolver implements TypeResolver {
        private static TypeResolver instance = null;

        public static void init() {
            TypeRegistry.register(NumericLessThanEqual.class, com.belnevo.server.internal.Data.Expressions.NumericLessThanEqual.class);
        }

        /**
         * Null maps to null, a wrapper to its internalOperation, and any other type throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object o) {
            if (o == null)
                return null;
            if (o instanceof NumericLessThanEqual) {
                return (com.belnevo.server.internal.Data.Expressions.NumericLessThanEqual)((NumericLessThanEqual)o).internalOperation;
            }
            else
                throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object o) {
            if (o == null)
                return null;
            // An internal object that already carries a wrapper in mApiObject returns that wrapper
            // rather than a new one.
            if (o instanceof com.belnevo.server.internal.Data.Expressions.NumericLessThanEqual &&
                ((com.belnevo.server.internal.Data.Expressions.NumericLessThanEqual)o).mApiObject != null)
                return ((com.belnevo.server.internal.Data.Expressions.NumericLessThanEqual)o).mApiObject;
            if (o instanceof com.belnevo.server.internal.Data.Expressions.NumericLessThanEqual) {
                return new NumericLessThanEqual((com.belnevo.server.internal.Data.Expressions.NumericLessThanEqual)o);
            }
            else
                throw new IllegalArgumentException();
        }

        @Override
        public Object getNetObject(Object api) {
            return getNETObject(api);
        }

        @Override
        public Object getApiObject(Object net) {
            return getAPIObject(net);
        }

        public static TypeResolver getResolver() {
            // Created lazily on the first call; later calls return the same instance.
            if (instance == null) {
                instance = new Resolver();
            }
            return instance;
        }
    }
}
