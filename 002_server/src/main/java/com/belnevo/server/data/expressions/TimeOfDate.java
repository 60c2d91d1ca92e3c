/*
 * Takes the time of day from a Date value as an API object that holds an internal expression
 * object. Constructors accept a date-time field or a generic operand, convert it with the matching
 * resolver and chain to the constructor that takes the internal object. getTypedValue converts the
 * context in, calls the internal evaluateTimeOfDay, and converts the result back to a Date through
 * DateTime.Resolver. The nested Resolver maps objects between the API and internal types, and the
 * static block registers that pair with TypeRegistry.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.DateTimeDataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Date;

public final class TimeOfDate extends UnaryOperation<Date, Date> {
    static {
        // Registers the TimeOfDate type pair with TypeRegistry once, when the class is
        // initialised.
        TimeOfDate.Resolver.init();
    }

    public TimeOfDate() {
        this(new com.belnevo.server.internal.Data.Expressions.TimeOfDate());
    }

    /**
     * The field is converted to its internal form by DateTimeDataField.Resolver before the
     * internal object is built.
     */
    public TimeOfDate(DateTimeDataField operand) {
        this(new com.belnevo.server.internal.Data.Expressions.TimeOfDate(
                (com.belnevo.server.internal.Data.DateTimeDataField) DateTimeDataField.Resolver.getNETObject(operand)));
    }

    /**
     * The operand is converted to its internal form by IOperand_1.Resolver.
     */
    public TimeOfDate(IOperand_1<Date> operand) {
        this(new com.belnevo.server.internal.Data.Expressions.TimeOfDate(
                (com.belnevo.server.internal.Data.Expressions.IOperand_1) IOperand_1.Resolver.getNETObject(operand)));
    }

    /**
     * Makes two conversions: the context goes in through the System.Object resolver, and the
     * internal result comes back out through DateTime.Resolver.getAPIObject, cast to Date.
     */
    @Override
    public Date getTypedValue(Object context) {
        return (Date) DateTime.Resolver.getAPIObject(((com.belnevo.server.internal.Data.Expressions.TimeOfDate) this.internalOperation).evaluateTimeOfDay(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(context)));
    }

    /**
     * Every other constructor chains here; the superclass receives the internal object, which is
     * read back as internalOperation.
     */
    public TimeOfDate(com.belnevo.server.internal.Data.Expressions.TimeOfDate internalOperation) {
        super(internalOperation);
    }

    @Override
    public String toString() {
        return ((com.belnevo.server.internal.Data.Expressions.TimeOfDate) this.internalOperation).ToString();
    }

    /**
     * A null or non-TimeOfDate argument gives false; otherwise equality is the internal objects'
     * Equals.
     */
    @Override
    public boolean equals(Object obj) {
        TimeOfDate other = (obj instanceof TimeOfDate) ? (TimeOfDate) obj : null;

        if (other == null) {
            return false;
        }

        return ((com.belnevo.server.internal.Data.Expressions.TimeOfDate) this.internalOperation).Equals(other.internalOperation);
    }

    /**
     * Two-way mapping between TimeOfDate and its internal type; the instance methods expose the
     * statics as an ObjectResolver.
     */
    public static class Resolver implements ObjectResolver {
        private static ObjectResolver resolver = null;

        public static void init() {
            TypeRegistry.register(TimeOfDate.class, com.belnevo.server.internal.Data.Expressions.TimeOfDate.class);
        }

        /**
         * Null maps to null and a TimeOfDate to its internal object; any other type throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            }
            if (apiObject instanceof TimeOfDate) {
                return ((com.belnevo.server.internal.Data.Expressions.TimeOfDate) ((TimeOfDate) apiObject).internalOperation);
            }

            throw new IllegalArgumentException();
        }

        /**
         * An existing wrapper in mApiObject is reused; when mApiObject is null a new TimeOfDate is
         * built; null gives null; any other type throws.
         */
        public static Object getAPIObject(Object internalObject) {
            if (internalObject == null) {
                return null;
            }
            if (internalObject instanceof com.belnevo.server.internal.Data.Expressions.TimeOfDate && ((com.belnevo.server.internal.Data.Expressions.TimeOfDate) internalObject).mApiObject != null) {
                return ((com.belnevo.server.internal.Data.Expressions.TimeOfDate) internalObject).mApiObject;
            }
            if (internalObject instanceof com.belnevo.server.internal.Data.Expressions.TimeOfDate) {
                return new TimeOfDate(((com.belnevo.server.internal.Data.Expressions.TimeOfDate) internalObject));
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
         * Lazily creates the shared resolver on the first call and returns it from then on.
         */
        public static ObjectResolver getResolver() {
            if (resolver == null) {
                resolver = new TimeOfDate.Resolver();
            }

            return resolver;
        }
    }

}
