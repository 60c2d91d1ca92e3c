/*
 * Adapts an internal boolean null test to the public expression API, forwarding evaluation, text
 * and equality to internalOperation. Fields and operands handed to the constructors are converted
 * to internal objects first. The nested Resolver converts between public and internal forms and is
 * registered with TypeRegistry during class initialization.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BooleanDataField;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class BooleanIsNull extends UnaryOperation<Boolean, Boolean>
{
    // Registers the mapping between this API type and its internal counterpart.
    static {
        // Registration happens once, at class initialization, so lookups find the pair before
        // first use.
        BooleanIsNull.Resolver.init();
    }

    public BooleanIsNull() {
        this(new com.belnevo.server.internal.Data.Expressions.BooleanIsNull());
    }

    /**
     * Converts the field to its internal counterpart before building the internal test.
     */
    public BooleanIsNull(BooleanDataField field) {
        this(new com.belnevo.server.internal.Data.Expressions.BooleanIsNull(
                (com.belnevo.server.internal.Data.BooleanDataField) BooleanDataField.Resolver.getNETObject(field)));
    }

    /**
     * Any boolean operand is accepted; it is converted through the operand resolver.
     */
    public BooleanIsNull(IOperand_1<Boolean> operand) {
        this(new com.belnevo.server.internal.Data.Expressions.BooleanIsNull(
                (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(operand)));
    }

    /**
     * Converts the argument to its internal form and returns what the internal isNull reports for
     * it.
     */
    @Override
    public Boolean getTypedValue(Object obj) {
        return ((com.belnevo.server.internal.Data.Expressions.BooleanIsNull) internalOperation)
                .isNull(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(obj));
    }

    public BooleanIsNull(com.belnevo.server.internal.Data.Expressions.BooleanIsNull operation) {
        super(operation);
    }

    @Override
    public java.lang.String toString() {
        return ((com.belnevo.server.internal.Data.Expressions.BooleanIsNull) internalOperation).ToString();
    }

    /**
     * Null and objects of other types are never equal; matching types defer to the internal
     * operations.
     */
    @Override
    public boolean equals(java.lang.Object obj) {
        BooleanIsNull other = obj instanceof BooleanIsNull ? (BooleanIsNull) obj : null;
        if (other == null) {
            return false;
        }
        return ((com.belnevo.server.internal.Data.Expressions.BooleanIsNull) internalOperation).Equals(other.internalOperation);
    }

    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver instance = null;

        public Resolver() {
        }

        public static void init() {
            TypeRegistry.register(BooleanIsNull.class, com.belnevo.server.internal.Data.Expressions.BooleanIsNull.class);
        }

        public Object getNetObject(Object obj) {
            return Resolver.getNETObject(obj);
        }

        public Object getApiObject(Object obj) {
            return Resolver.getAPIObject(obj);
        }

        /**
         * Null in, null out; a BooleanIsNull gives its wrapped operation; other types throw
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof BooleanIsNull) {
                return (com.belnevo.server.internal.Data.Expressions.BooleanIsNull) ((BooleanIsNull) obj).internalOperation;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Prefers the wrapper the internal object already records, keeping one public object per
         * internal one; only when none is recorded is a new wrapper created.
         */
        public static Object getAPIObject(Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof com.belnevo.server.internal.Data.Expressions.BooleanIsNull) {
                com.belnevo.server.internal.Data.Expressions.BooleanIsNull netObject =
                        (com.belnevo.server.internal.Data.Expressions.BooleanIsNull) obj;
                if (netObject.mApiObject != null) {
                    return netObject.mApiObject;
                }
                return new BooleanIsNull(netObject);
            }
            throw new IllegalArgumentException();
        }

        /**
         * Creates the shared resolver on demand and returns that instance on later calls.
         */
        public static ObjectResolver getResolver() {
            if (instance == null) {
                instance = new BooleanIsNull.Resolver();
            }

            return instance;
        }
    }
}
