/*
 * Compares two TimeSpan values with a greater-than test as an API object that holds an internal
 * expression object. Callers supply either a data field and a fixed TimeSpan or two generic
 * operands. Each argument is converted with its resolver, and every constructor chains to the one
 * that takes the internal object. getTypedValue converts the context and returns the internal
 * isGreaterThan result, while toString and equals also delegate to the internal object. The nested
 * Resolver maps objects between the API and internal types, and the static block registers that
 * pair with TypeRegistry.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.server.data.TimeSpanDataField;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class TimeSpanGreaterThan extends BinaryOperation<Boolean, TimeSpan> {
    static {
        // Registers the TimeSpanGreaterThan type pair with TypeRegistry once, when the class is
        // initialised.
        TimeSpanGreaterThan.Resolver.init();
    }

    public TimeSpanGreaterThan() {
        this(new com.belnevo.server.internal.Data.Expressions.TimeSpanGreaterThan());
    }

    /**
     * The field is converted by TimeSpanDataField.Resolver and the fixed value by
     * TimeSpan.Resolver; the field is passed first and the value second.
     */
    public TimeSpanGreaterThan(TimeSpanDataField valueField, TimeSpan valueToCompare) {
        this(new com.belnevo.server.internal.Data.Expressions.TimeSpanGreaterThan(
                (com.belnevo.server.internal.Data.TimeSpanDataField) TimeSpanDataField.Resolver.getNETObject(valueField),
                (com.belnevo.sfxnet.System.TimeSpan) com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(valueToCompare)));
    }

    /**
     * Each operand is converted by IOperand_1.Resolver, and the order is kept, since a
     * greater-than result depends on which side is which.
     */
    public TimeSpanGreaterThan(IOperand_1<TimeSpan> leftOperand, IOperand_1<TimeSpan> rightOperand) {
        this(new com.belnevo.server.internal.Data.Expressions.TimeSpanGreaterThan(
                (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(leftOperand),
                (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(rightOperand)));
    }

    /**
     * The context goes through the System.Object resolver, and the Boolean is whatever the
     * internal isGreaterThan returns for it.
     */
    @Override
    public Boolean getTypedValue(Object context) {
        return ((com.belnevo.server.internal.Data.Expressions.TimeSpanGreaterThan) this.internalOperation).isGreaterThan(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(context));
    }

    /**
     * Every other constructor chains here; the superclass receives the internal object, which the
     * methods below read back as internalOperation.
     */
    public TimeSpanGreaterThan(com.belnevo.server.internal.Data.Expressions.TimeSpanGreaterThan internalOperation) {
        super(internalOperation);
    }

    @Override
    public String toString() {
        return ((com.belnevo.server.internal.Data.Expressions.TimeSpanGreaterThan) this.internalOperation).ToString();
    }

    /**
     * Null or a non-TimeSpanGreaterThan argument gives false; otherwise equality is the internal
     * objects' Equals.
     */
    @Override
    public boolean equals(Object obj) {
        TimeSpanGreaterThan other = (obj instanceof TimeSpanGreaterThan) ? (TimeSpanGreaterThan) obj : null;

        if (other == null) {
            return false;
        }

        return ((com.belnevo.server.internal.Data.Expressions.TimeSpanGreaterThan) this.internalOperation).Equals(other.internalOperation);
    }

    /**
     * Two-way mapping between TimeSpanGreaterThan and its internal type; the instance methods
     * forward to the statics for ObjectResolver callers.
     */
    public static class Resolver implements ObjectResolver {
        private static ObjectResolver resolver = null;

        public static void init() {
            TypeRegistry.register(TimeSpanGreaterThan.class, com.belnevo.server.internal.Data.Expressions.TimeSpanGreaterThan.class);
        }

        /**
         * Null maps to null and a TimeSpanGreaterThan to its internal object; any other type
         * throws IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            }
            if (apiObject instanceof TimeSpanGreaterThan) {
                return ((com.belnevo.server.internal.Data.Expressions.TimeSpanGreaterThan) ((TimeSpanGreaterThan) apiObject).internalOperation);
            }

            throw new IllegalArgumentException();
        }

        /**
         * Null gives null; an internal object with mApiObject set returns that wrapper, and one
         * with mApiObject null gets a new TimeSpanGreaterThan; other types throw.
         */
        public static Object getAPIObject(Object internalObject) {
            if (internalObject == null) {
                return null;
            }
            if (internalObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanGreaterThan && ((com.belnevo.server.internal.Data.Expressions.TimeSpanGreaterThan) internalObject).mApiObject != null) {
                return ((com.belnevo.server.internal.Data.Expressions.TimeSpanGreaterThan) internalObject).mApiObject;
            }
            if (internalObject instanceof com.belnevo.server.internal.Data.Expressions.TimeSpanGreaterThan) {
                return new TimeSpanGreaterThan(((com.belnevo.server.internal.Data.Expressions.TimeSpanGreaterThan) internalObject));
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
         * Created on the first call and returned unchanged on later calls.
         */
        public static ObjectResolver getResolver() {
            if (resolver == null) {
                resolver = new TimeSpanGreaterThan.Resolver();
            }

            return resolver;
        }
    }

}
