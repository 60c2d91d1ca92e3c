/*
 * Wraps an internal boolean equality operation as a public expression, forwarding evaluation, text
 * and equality to the object held in internalOperation. Constructors convert API fields and
 * operands to internal ones through their resolvers before building that object. The nested
 * Resolver maps between the two sides and is registered with TypeRegistry when the class loads.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BooleanDataField;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class BooleanEqual extends BinaryOperation<Boolean, Boolean>
{
    // Registers the mapping between this API type and its internal counterpart.
    static {
        // Runs once when the class is first initialized, so the type pair is registered before any
        // conversion needs it.
        BooleanEqual.Resolver.init();
    }

    public BooleanEqual() {
        this(new com.belnevo.server.internal.Data.Expressions.BooleanEqual());
    }

    /**
     * The field is replaced by its internal counterpart, then compared against the fixed boolean
     * value.
     */
    public BooleanEqual(BooleanDataField field, boolean value) {
        this(new com.belnevo.server.internal.Data.Expressions.BooleanEqual(
                (com.belnevo.server.internal.Data.BooleanDataField) BooleanDataField.Resolver.getNETObject(field),
                value));
    }

    /**
     * Left and right operands are each converted to internal operands, so two arbitrary boolean
     * expressions can be compared.
     */
    public BooleanEqual(IOperand_1<Boolean> left, IOperand_1<Boolean> right) {
        this(new com.belnevo.server.internal.Data.Expressions.BooleanEqual(
                (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(left),
                (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(right)));
    }

    /**
     * Converts the argument to its internal form and returns the internal isEqual result.
     */
    @Override
    public Boolean getTypedValue(Object obj) {
        return ((com.belnevo.server.internal.Data.Expressions.BooleanEqual) internalOperation)
                .isEqual(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(obj));
    }

    public BooleanEqual(com.belnevo.server.internal.Data.Expressions.BooleanEqual operation) {
        super(operation);
    }

    @Override
    public java.lang.String toString() {
        return ((com.belnevo.server.internal.Data.Expressions.BooleanEqual) internalOperation).ToString();
    }

    /**
     * Null or any non-BooleanEqual object is unequal; otherwise the two internal operations
     * decide.
     */
    @Override
    public boolean equals(java.lang.Object obj) {
        BooleanEqual other = obj instanceof BooleanEqual ? (BooleanEqual) obj : null;
        if (other == null) {
            return false;
        }
        return ((com.belnevo.server.internal.Data.Expressions.BooleanEqual) internalOperation).Equals(other.internalOperation);
    }

    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver instance = null;

        public Resolver() {
        }

        public static void init() {
            TypeRegistry.register(BooleanEqual.class, com.belnevo.server.internal.Data.Expressions.BooleanEqual.class);
        }

        public Object getNetObject(Object obj) {
            return Resolver.getNETObject(obj);
        }

        public Object getApiObject(Object obj) {
            return Resolver.getAPIObject(obj);
        }

        /**
         * Null maps to null, a BooleanEqual to its wrapped operation, and anything else throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof BooleanEqual) {
                return (com.belnevo.server.internal.Data.Expressions.BooleanEqual) ((BooleanEqual) obj).internalOperation;
            }
            throw new IllegalArgumentException();
        }

        /**
         * A wrapper already recorded on the internal object is returned, so converting it twice
         * yields the same instance; only when none is recorded is a new wrapper built.
         */
        public static Object getAPIObject(Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof com.belnevo.server.internal.Data.Expressions.BooleanEqual) {
                com.belnevo.server.internal.Data.Expressions.BooleanEqual netObject =
                        (com.belnevo.server.internal.Data.Expressions.BooleanEqual) obj;
                if (netObject.mApiObject != null) {
                    return netObject.mApiObject;
                }
                return new BooleanEqual(netObject);
            }
            throw new IllegalArgumentException();
        }

        /**
         * Builds the shared resolver on the first call and returns that instance thereafter.
         */
        public static ObjectResolver getResolver() {
            if (instance == null) {
                instance = new BooleanEqual.Resolver();
            }

            return instance;
        }
    }
}
