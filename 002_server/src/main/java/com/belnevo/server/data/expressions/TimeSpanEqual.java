/*
 * Tests two TimeSpan values for equality as an API object that holds an internal expression
 * object. It can be built from a data field and a fixed TimeSpan or from two generic operands;
 * each argument is converted with its resolver before the constructor that takes the internal
 * object is reached. getTypedValue converts the context and returns the internal isEqual result.
 * The nested Resolver maps objects between the API and internal types, and the static block
 * registers that pair with TypeRegistry.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.server.data.TimeSpanDataField;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class TimeSpanEqual extends BinaryOperation<Boolean, TimeSpan> {
    static {
        // Registers the TimeSpanEqual type pair with TypeRegistry once, when the class is
        // initialised.
        TimeSpanEqual.Resolver.init();
    }

    public TimeSpanEqual() {
        this(new com.belnevo.server.internal.Data.Expressions.TimeSpanEqual());
    }

    /**
     * The field goes through TimeSpanDataField.Resolver and the constant through
     * TimeSpan.Resolver, so both reach the internal constructor in internal form.
     */
    public TimeSpanEqual(TimeSpanDataField valueField, TimeSpan valueToCompare) {
        this(new com.belnevo.server.internal.Data.Expressions.TimeSpanEqual(
                (com.belnevo.server.internal.Data.TimeSpanDataField) TimeSpanDataField.Resolver.getNETObject(valueField),
                (com.belnevo.sfxnet.System.TimeSpan) com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(valueToCompare)));
    }

    /**
     * Both operands are converted by IOperand_1.Resolver, and the left/right order is kept.
     */
    public TimeSpanEqual(IOperand_1<TimeSpan> leftOperand, IOperand_1<TimeSpan> rightOperand) {
        this(new com.belnevo.server.internal.Data.Expressions.TimeSpanEqual(
                (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(leftOperand),
                (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(rightOperand)));
    }

    /**
     * The context is converted with the System.Object resolver, and the Boolean comes directly
     * from the internal isEqual.
     */
    @Override
    public Boolean getTypedValue(Object context) {
        return ((com.belnevo.server.internal.Data.Expressions.TimeSpanEqual) this.internalOperation).isEqual(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(context));
    }

    /**
     * Every other constructor ends here, handing the internal object to the superclass as
     * internalOperation.
     */
    public TimeSpanEqual(com.belnevo.server.internal.Data.Expressions.TimeSpanEqual internalOperation) {
        super(internalOperation);
    }

    @Override
    public String toString() {
        return ((com.belnevo.server.internal.Data.Expressions.TimeSpanEqual) this.internalOperation).ToString();
    }

    /**
     * Returns false for null or any non-TimeSpanEqual argument; otherwise the internal Equals,
     * given the other's internal object, decides.
     */
    @Override
    public boolean equals(Object obj) {
        TimeSpanEqual other = (obj instanceof TimeSpanEqual) ? (TimeSpanEqual) obj : null;

        if (other == null) {
            return false;
        }

        return ((com.belnevo.server.internal.Data.Expressions.TimeSpanEqual) this.internalOperation).Equals(other.internalOperation);
    }

    /**
     * Two-way mapping between TimeSpanEqual and its internal type; the instance methods let
     * callers use it as an ObjectResolver.
     */
    public static class Resolver implements ObjectResolver {
        private static ObjectResolver resolver = null;

        public static void init() {
            TypeRegistry.register(TimeSpanEqual.class, com.belnevo.server.internal.Data.Expressions.TimeSpanEqual.class);
        }

        /**
         * Null maps to null and a TimeSpanEqual to its internal object; anything else throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            }
            if (apiObject instanceof TimeSpanEqual) {
                return ((com.belnevo.server.internal.Data.Expressions.TimeSpanEqual) ((TimeSpanEqual) apiObject).internalOperation);
            }

            throw new IllegalArgumentException();
        }

        /**
         * Null gives null; a wrapper already recorded in mApiObject is reused; when mApiObject is
         * null a fresh TimeSpanEqual is built; other types throw.
         */
        public static Object getAPIObject(Object internalObject) {
            if (internalObject == null) {
                return null;
            }
            if (internalObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanEqual && ((com.belnevo.server.internal.Data.Expressions.TimeSpanEqual) internalObject).mApiObject != null) {
                return ((com.belnevo.server.internal.Data.Expressions.TimeSpanEqual) internalObject).mApiObject;
            }
            if (internalObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanEqual) {
                return new TimeSpanEqual(((com.belnevo.server.internal.Data.Expressions.TimeSpanEqual) internalObject));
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
         * Lazily creates one resolver and returns the same instance on every later call.
         */
        public static ObjectResolver getResolver() {
            if (resolver == null) {
                resolver = new TimeSpanEqual.Resolver();
            }

            return resolver;
        }
    }

}
