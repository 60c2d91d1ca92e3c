/*
 * Wraps an internal Round operation as a BinaryOperation<Double, Double> that produces a Double
 * for each record. Constructors build the internal object, converting both operands through
 * IOperand_1.Resolver, and pass it to the wrapping constructor, which stores it through the
 * superclass as internalOperation. Evaluation, toString and equals cast internalOperation back and
 * delegate. The nested Resolver unwraps a wrapper and wraps an internal object, reusing mApiObject
 * when set.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.TypeResolver;

public final class Round extends BinaryOperation<Double, Double> {
    static {
        // Runs once on class initialization, before any instance exists.
        Resolver.init();
    }

    public Round( ) {
        this(new com.belnevo.server.internal.Data.Expressions.Round());
    }

    /**
     * Both operands must be values IOperand_1.Resolver accepts; each result is cast to the
     * internal operand type.
     */
    public Round( IOperand_1<Double> left, IOperand_1<Double> right ) {
        this(new com.belnevo.server.internal.Data.Expressions.Round(
                (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(left),
                (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(right)));
    }

    @Override
    public Double getTypedValue(Object dataSourceRecord) {
        // The record is converted by the System.Object resolver; the value comes from the internal
        // round, not from this class.
        return ((com.belnevo.server.internal.Data.Expressions.Round)internalOperation).round(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(dataSourceRecord));
    }

    /**
     * Every other constructor and Resolver.getAPIObject end here.
     */
    public Round(com.belnevo.server.internal.Data.Expressions.Round rhs) {
        super( rhs );
    }

    @Override
    public String toString() {
        return ((com.belnevo.server.internal.Data.Expressions.Round)internalOperation).ToString();
    }

    @Override
    public boolean equals(Object rhs) {
        Round rhsT = rhs instanceof Round ? (Round)rhs : null;
        // Null or non-Round arguments give false; otherwise the internal Equals decides.
        return !(rhsT == null) && ((com.belnevo.server.internal.Data.Expressions.Round)internalOperation).Equals(rhsT.internalOperation);
    }

    public static class Resolver implements TypeResolver {
        private static TypeResolver instance = null;

        public static void init() {
            TypeRegistry.register(Round.class, com.belnevo.server.internal.Data.Expressions.Round.class);
        }

        public static Object getNETObject(Object o) {
            if (o == null)
                return null;
            // Unwraps to internalOperation; other non-null types throw IllegalArgumentException.
            if (o instanceof Round) {
                return (com.belnevo.server.internal.Data.Expressions.Round)((Round)o).internalOperation;
            }
            else
                throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object o) {
            if (o == null)
                return null;
            // A wrapper already stored in mApiObject is returned instead of a new one.
            if (o instanceof com.belnevo.server.internal.Data.Expressions.Round &&
                ((com.belnevo.server.internal.Data.Expressions.Round)o).mApiObject != null)
                return ((com.belnevo.server.internal.Data.Expressions.Round)o).mApiObject;
            if (o instanceof com.belnevo.server.internal.Data.Expressions.Round) {
                return new Round((com.belnevo.server.internal.Data.Expressions.Round)o);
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
            // Created lazily and then reused.
            if (instance == null) {
                instance = new Resolver();
            }
            return instance;
        }
    }
}
