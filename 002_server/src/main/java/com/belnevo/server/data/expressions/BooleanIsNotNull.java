/*
 * Exposes an internal boolean not-null test as a public unary expression, forwarding evaluation,
 * text and equality to internalOperation. Constructors accept a field or any boolean operand and
 * convert it to its internal form first. The nested Resolver translates between the public and
 * internal types, and loading the class registers that pair with TypeRegistry.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BooleanDataField;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class BooleanIsNotNull extends UnaryOperation<Boolean, Boolean>
{
    // Registers the mapping between this API type and its internal counterpart.
    static {
        // Static initialization registers the mapping once, before any instance or conversion uses
        // it.
        BooleanIsNotNull.Resolver.init();
    }

    public BooleanIsNotNull() {
        this(new com.belnevo.server.internal.Data.Expressions.BooleanIsNotNull());
    }

    /**
     * The field is swapped for its internal counterpart through its own resolver before wrapping.
     */
    public BooleanIsNotNull(BooleanDataField field) {
        this(new com.belnevo.server.internal.Data.Expressions.BooleanIsNotNull(
                (com.belnevo.server.internal.Data.BooleanDataField) BooleanDataField.Resolver.getNETObject(field)));
    }

    /**
     * Accepts any boolean operand, not just a field, converting it through the operand resolver.
     */
    public BooleanIsNotNull(IOperand_1<Boolean> operand) {
        this(new com.belnevo.server.internal.Data.Expressions.BooleanIsNotNull(
                (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(operand)));
    }

    /**
     * The argument is converted to its internal form and the internal isNotNull result is
     * returned.
     */
    @Override
    public Boolean getTypedValue(Object obj) {
        return ((com.belnevo.server.internal.Data.Expressions.BooleanIsNotNull) internalOperation)
                .isNotNull(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(obj));
    }

    public BooleanIsNotNull(com.belnevo.server.internal.Data.Expressions.BooleanIsNotNull operation) {
        super(operation);
    }

    @Override
    public java.lang.String toString() {
        return ((com.belnevo.server.internal.Data.Expressions.BooleanIsNotNull) internalOperation).ToString();
    }

    /**
     * Returns false for null or other types; otherwise compares the two internal operations.
     */
    @Override
    public boolean equals(java.lang.Object obj) {
        BooleanIsNotNull other = obj instanceof BooleanIsNotNull ? (BooleanIsNotNull) obj : null;
        if (other == null) {
            return false;
        }
        return ((com.belnevo.server.internal.Data.Expressions.BooleanIsNotNull) internalOperation).Equals(other.internalOperation);
    }

    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver instance = null;

        public Resolver() {
        }

        public static void init() {
            TypeRegistry.register(BooleanIsNotNull.class, com.belnevo.server.internal.Data.Expressions.BooleanIsNotNull.class);
        }

        public Object getNetObject(Object obj) {
            return Resolver.getNETObject(obj);
        }

        public Object getApiObject(Object obj) {
            return Resolver.getAPIObject(obj);
        }

        /**
         * Null yields null, a BooleanIsNotNull yields its wrapped operation, and any other type
         * throws IllegalArgumentException.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null) {
                return null;
            } else if (obj instanceof BooleanIsNotNull) {
                return (com.belnevo.server.internal.Data.Expressions.BooleanIsNotNull) ((BooleanIsNotNull) obj).internalOperation;
            } else {
                throw new IllegalArgumentException();
            }
        }

        /**
         * The type is tested twice: the first test returns a wrapper the internal object already
         * records, the second decides between building a new wrapper and throwing.
         */
        public static Object getAPIObject(Object obj) {
            if (obj == null) {
                return null;
            } else {
                if (obj instanceof com.belnevo.server.internal.Data.Expressions.BooleanIsNotNull) {
                    com.belnevo.server.internal.Data.Expressions.BooleanIsNotNull netObject =
                            (com.belnevo.server.internal.Data.Expressions.BooleanIsNotNull) obj;
                    if (netObject.mApiObject != null) {
                        return netObject.mApiObject;
                    }
                }

                // Reached both for matching objects with no recorded wrapper and for every other
                // type, which is rejected here.
                if (obj instanceof com.belnevo.server.internal.Data.Expressions.BooleanIsNotNull) {
                    return new BooleanIsNotNull(
                            (com.belnevo.server.internal.Data.Expressions.BooleanIsNotNull) obj);
                } else {
                    throw new IllegalArgumentException();
                }
            }
        }

        /**
         * Lazily creates one shared resolver and returns it on each call.
         */
        public static ObjectResolver getResolver() {
            if (instance == null) {
                instance = new BooleanIsNotNull.Resolver();
            }

            return instance;
        }
    }
}
