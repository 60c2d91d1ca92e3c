/*
 * Wraps an internal numeric not-equal operation so callers work with a BinaryOperation<Boolean,
 * Double> that answers per record. Constructors build the internal object, converting a data field
 * or operands through their own Resolver, and pass it to the wrapping constructor, which stores it
 * via the superclass as internalOperation. getTypedValue, toString and equals cast
 * internalOperation back and delegate to the internal object. The nested Resolver unwraps a
 * wrapper to its internal object and wraps an internal object, reusing its mApiObject when set.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.NumericDataField;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.TypeResolver;

public final class NumericNotEqual extends BinaryOperation<Boolean, Double> {
    static {
        // Registration runs once on class initialization, ahead of any constructor.
        Resolver.init();
    }

    public NumericNotEqual( ) {
        this(new com.belnevo.server.internal.Data.Expressions.NumericNotEqual());
    }

    /**
     * The field must be a value NumericDataField.Resolver can convert; the result is cast to the
     * internal NumericDataField.
     */
    public NumericNotEqual( NumericDataField field, double value ) {
        this(new com.belnevo.server.internal.Data.Expressions.NumericNotEqual(
                (com.belnevo.server.internal.Data.NumericDataField) NumericDataField.Resolver.getNETObject(field), value));
    }

    /**
     * Both operands are converted by IOperand_1.Resolver and cast to the internal operand type.
     */
    public NumericNotEqual( IOperand_1<Double> left, IOperand_1<Double> right ) {
        this(new com.belnevo.server.internal.Data.Expressions.NumericNotEqual(
                (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(left),
                (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(right)));
    }

    @Override
    public Boolean getTypedValue(Object dataSourceRecord) {
        // The record is converted by the System.Object resolver, then the internal isNotEqual
        // produces the Boolean.
        return ((com.belnevo.server.internal.Data.Expressions.NumericNotEqual)internalOperation).isNotEqual(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(dataSourceRecord));
    }

    /**
     * Target of all other constructors and of Resolver.getAPIObject; the internal object is kept
     * by the superclass.
     */
    public NumericNotEqual(com.belnevo.server.internal.Data.Expressions.NumericNotEqual rhs) {
        super( rhs );
    }

    @Override
    public String toString() {
        return ((com.belnevo.server.internal.Data.Expressions.NumericNotEqual)internalOperation).ToString();
    }

    @Override
    public boolean equals(Object rhs) {
        NumericNotEqual rhsT = rhs instanceof NumericNotEqual ? (NumericNotEqual)rhs : null;
        // Non-NumericNotEqual or null arguments give false; equal types defer to the internal
        // Equals.
        return !(rhsT == null) && ((com.belnevo.server.internal.Data.Expressions.NumericNotEqual)internalOperation).Equals(rhsT.internalOperation);
    }

    public static class Resolver implements TypeResolver {
        private static TypeResolver instance = null;

        public static void init() {
            TypeRegistry.register(NumericNotEqual.class, com.belnevo.server.internal.Data.Expressions.NumericNotEqual.class);
        }

        public static Object getNETObject(Object o) {
            if (o == null)
                return null;
            // Only a NumericNotEqual is accepted; anything else except null throws
            // IllegalArgumentException.
            if (o instanceof NumericNotEqual) {
                return (com.belnevo.server.internal.Data.Expressions.NumericNotEqual)((NumericNotEqual)o).internalOperation;
            }
            else
                throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object o) {
            if (o == null)
                return null;
            // A wrapper already stored in mApiObject is returned as is.
            if (o instanceof com.belnevo.server.internal.Data.Expressions.NumericNotEqual &&
                ((com.belnevo.server.internal.Data.Expressions.NumericNotEqual)o).mApiObject != null)
                return ((com.belnevo.server.internal.Data.Expressions.NumericNotEqual)o).mApiObject;
            if (o instanceof com.belnevo.server.internal.Data.Expressions.NumericNotEqual) {
                // Otherwise a fresh wrapper is built around the internal object.
                return new NumericNotEqual((com.belnevo.server.internal.Data.Expressions.NumericNotEqual)o);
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
            // Lazily creates the single shared Resolver.
            if (instance == null) {
                instance = new Resolver();
            }
            return instance;
        }
    }
}
