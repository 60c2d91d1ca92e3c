/*
 * Exposes an internal ceiling operation on a double operand as a public unary expression,
 * forwarding evaluation, text and equality to internalOperation. The operand is converted to its
 * internal form before the operation is built. The nested Resolver maps between public and
 * internal types and is registered with TypeRegistry when the class loads.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class Ceiling extends UnaryOperation<Double, Double>
{
    // Registers the mapping between this API type and its internal counterpart.
    static {
        // Class initialization registers the mapping once, ahead of any lookup.
        Ceiling.Resolver.init();
    }

    public Ceiling() {
        this(new com.belnevo.server.internal.Data.Expressions.Ceiling());
    }


    /**
     * The double operand is converted through the operand resolver before wrapping.
     */
    public Ceiling(IOperand_1<Double> operand) {
        this(new com.belnevo.server.internal.Data.Expressions.Ceiling(
                (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(operand)));
    }

    /**
     * Converts the argument to its internal form and returns the internal ceilingValue result.
     */
    @Override
    public Double getTypedValue(Object obj) {
        return ((com.belnevo.server.internal.Data.Expressions.Ceiling) internalOperation)
                .ceilingValue(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(obj));
    }

    public Ceiling(com.belnevo.server.internal.Data.Expressions.Ceiling ceiling) {
        super(ceiling);
    }

    @Override
    public java.lang.String toString() {
        return ((com.belnevo.server.internal.Data.Expressions.Ceiling) internalOperation).ToString();
    }

    /**
     * Returns false for null or non-Ceiling objects; otherwise compares the internal operations.
     */
    @Override
    public boolean equals(java.lang.Object obj) {
        Ceiling other = obj instanceof Ceiling ? (Ceiling) obj : null;
        if (other == null) {
            return false;
        }
        return ((com.belnevo.server.internal.Data.Expressions.Ceiling) internalOperation).Equals(other.internalOperation);
    }

    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver instance = null;

        public Resolver() {
        }


        public static void init() {
            TypeRegistry.register(Ceiling.class, com.belnevo.server.internal.Data.Expressions.Ceiling.class);
        }

        public Object getNetObject(Object obj) {
            return Resolver.getNETObject(obj);
        }

        public Object getApiObject(Object obj) {
            return Resolver.getAPIObject(obj);
        }

        /**
         * Null gives null, a Ceiling gives its wrapped operation, and other types throw
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof Ceiling) {
                return (com.belnevo.server.internal.Data.Expressions.Ceiling) ((Ceiling) obj).internalOperation;
            }
            throw new IllegalArgumentException();
        }

        /**
         * A wrapper already recorded on the internal object is returned as is; only when none
         * exists is a new Ceiling built.
         */
        public static Object getAPIObject(Object obj) {
            if (obj == null) {
                return null;
            }
            if (obj instanceof com.belnevo.server.internal.Data.Expressions.Ceiling) {
                com.belnevo.server.internal.Data.Expressions.Ceiling netObject =
                        (com.belnevo.server.internal.Data.Expressions.Ceiling) obj;
                if (netObject.mApiObject != null) {
                    return netObject.mApiObject;
                }
                return new Ceiling(netObject);
            }
            throw new IllegalArgumentException();
        }

        /**
         * Lazily creates the shared resolver and returns it on every later call.
         */
        public static ObjectResolver getResolver() {
            if (instance == null) {
                instance = new Ceiling.Resolver();
            }

            return instance;
        }
    }
}
