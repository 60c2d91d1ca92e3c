/*
 * Represents a Double subtraction as an API object that holds an internal expression object and
 * delegates evaluation, text and equality to it. Constructors convert the operands with
 * IOperand_1.Resolver and chain to the constructor that takes the internal object. getTypedValue
 * converts the context, calls the internal subtract and returns its Double. The nested Resolver
 * maps objects between the API and internal types and is registered with TypeRegistry in the
 * static block.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class Subtraction extends BinaryOperation<Double, Double> {
    static {
        // Registers the Subtraction type pair with TypeRegistry once, when the class is
        // initialised.
        Subtraction.Resolver.init();
    }

    public Subtraction() {
        this(new com.belnevo.server.internal.Data.Expressions.Subtraction());
    }

    /**
     * Both operands are converted by IOperand_1.Resolver, keeping their order: minuend first,
     * subtrahend second.
     */
    public Subtraction(IOperand_1<Double> minuendOperand, IOperand_1<Double> subtrahendOperand) {
        this(new com.belnevo.server.internal.Data.Expressions.Subtraction(
                (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(minuendOperand),
                (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(subtrahendOperand)));
    }

    /**
     * The context goes through the System.Object resolver, and the Double comes straight from the
     * internal subtract call.
     */
    @Override
    public Double getTypedValue(Object context) {
        return ((com.belnevo.server.internal.Data.Expressions.Subtraction) this.internalOperation).subtract(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(context));
    }

    /**
     * Target of every other constructor; the superclass receives the internal object, which is
     * later read back as internalOperation.
     */
    public Subtraction(com.belnevo.server.internal.Data.Expressions.Subtraction internalOperation) {
        super(internalOperation);
    }

    @Override
    public String toString() {
        return ((com.belnevo.server.internal.Data.Expressions.Subtraction) this.internalOperation).ToString();
    }

    /**
     * A null or non-Subtraction argument gives false; otherwise the internal Equals, given the
     * other wrapper's internal object, decides.
     */
    @Override
    public boolean equals(Object obj) {
        Subtraction other = (obj instanceof Subtraction) ? (Subtraction) obj : null;

        if (other == null) {
            return false;
        }

        return ((com.belnevo.server.internal.Data.Expressions.Subtraction) this.internalOperation).Equals(other.internalOperation);
    }

    /**
     * Two-way mapping between Subtraction and its internal type, usable statically or through the
     * ObjectResolver instance methods.
     */
    public static class Resolver implements ObjectResolver {
        private static ObjectResolver resolver = null;

        public static void init() {
            TypeRegistry.register(Subtraction.class, com.belnevo.server.internal.Data.Expressions.Subtraction.class);
        }

        /**
         * Null maps to null and a Subtraction to its internal object; any other type throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            }
            if (apiObject instanceof Subtraction) {
                return ((com.belnevo.server.internal.Data.Expressions.Subtraction) ((Subtraction) apiObject).internalOperation);
            }

            throw new IllegalArgumentException();
        }

        /**
         * Null gives null; a wrapper already recorded in mApiObject is returned as it is; when
         * mApiObject is null a new Subtraction is built; any other type throws.
         */
        public static Object getAPIObject(Object internalObject) {
            if (internalObject == null) {
                return null;
            }
            if (internalObject instanceof com.belnevo.server.internal.Data.Expressions.Subtraction && ((com.belnevo.server.internal.Data.Expressions.Subtraction) internalObject).mApiObject != null) {
                return ((com.belnevo.server.internal.Data.Expressions.Subtraction) internalObject).mApiObject;
            }
            if (internalObject instanceof com.belnevo.server.internal.Data.Expressions.Subtraction) {
                return new Subtraction(((com.belnevo.server.internal.Data.Expressions.Subtraction) internalObject));
            }

            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object apiObject) {
            return getNETObject(apiObject);
        }

        public Object getApiObject(Object internalObject) {
            return getAPIObject(internalObject);
        }

        /**
         * Created lazily on the first call; the same instance is returned afterwards.
         */
        public static ObjectResolver getResolver() {
            if (resolver == null) {
                resolver = new Subtraction.Resolver();
            }

            return resolver;
        }
    }

}
