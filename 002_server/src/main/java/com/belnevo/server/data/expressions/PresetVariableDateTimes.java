/*
 * Lists preset relative date-time choices, each holding an int underlying value, and converts
 * between constants and those ints through the nested Resolver. getNETObject turns a constant into
 * its int, and getAPIObject turns an Integer back into a constant by a linear search over
 * values().
 */
package com.belnevo.server.data.expressions;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.TypeResolver;

public enum PresetVariableDateTimes {
    VARIABLE_DATE_FIXED(0),
    VARIABLE_DATE_LAST_MINUTE(1),
    VARIABLE_DATE_NEXT_MINUTE(2),
    VARIABLE_DATE_LAST_HOUR(3),
    VARIABLE_DATE_NEXT_HOUR(4),
    VARIABLE_DATE_TODAY(5),
    VARIABLE_DATE_YESTERDAY(6),
    VARIABLE_DATE_TOMORROW(7),
    VARIABLE_DATE_LAST_MONTH(8),
    VARIABLE_DATE_NEXT_MONTH(9),
    VARIABLE_DATE_LAST_WEEK(10),
    VARIABLE_DATE_NEXT_WEEK(11),
    VARIABLE_DATE_LAST_QUARTER(12),
    VARIABLE_DATE_NEXT_QUARTER(13),
    VARIABLE_DATE_LAST_YEAR(14),
    VARIABLE_DATE_NEXT_YEAR(15),
    VARIABLE_DATE_XMINUTES_AGO(16),
    VARIABLE_DATE_XMINUTES_FROM_NOW(17),
    VARIABLE_DATE_XHOURS_AGO(18),
    VARIABLE_DATE_XHOURS_FROM_NOW(19),
    VARIABLE_DATE_XDAYS_AGO(20),
    VARIABLE_DATE_XDAYS_FROM_NOW(21),
    VARIABLE_DATE_XMONTHS_AGO(22),
    VARIABLE_DATE_XMONTHS_FROM_NOW(23),
    VARIABLE_DATE_XYEARS_AGO(24),
    VARIABLE_DATE_XYEARS_FROM_NOW(25);

    public int getUnderlyingValue() {
        return underlyingValue;
    }

    /**
     * Values run 0 to 25 in declaration order, so each equals the constant's ordinal; lookups
     * still match on this field, not on ordinal.
     */
    private final int underlyingValue;

    PresetVariableDateTimes(final int value) {
        underlyingValue = value;
    }

    public static class Resolver implements TypeResolver {
        private static TypeResolver instance = null;

        public static void init() {
            // The enum is paired with the internal Underlying type, not with an internal enum
            // class.
            TypeRegistry.register(PresetVariableDateTimes.class, com.belnevo.server.internal.Data.Expressions.PresetVariableDateTimes.Underlying.class);
        }

        public static Object getNETObject(Object o) {
            if (o == null)
                return null;
            return toUnderlyingValue(o);
        }

        public static Object getAPIObject(Object o) {
            if (o == null)
                return null;
            // Expects an Integer; any other non-null type fails the cast with ClassCastException.
            return getEnumValue((Integer) o);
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
            if (instance == null) {
                instance = new Resolver();
            }
            return instance;
        }

        /**
         * Linear scan: 5 returns VARIABLE_DATE_TODAY, while 26 or -1 match no constant and throw
         * IllegalArgumentException.
         */
        public static PresetVariableDateTimes getEnumValue(final int value) {
            for (PresetVariableDateTimes e : PresetVariableDateTimes.values()) {
                if (e.getUnderlyingValue() == value)
                    return e;
            }
            throw new IllegalArgumentException();
        }

        public static int toUnderlyingValue(Object rhs) {
            // The argument must be a PresetVariableDateTimes or the cast fails;
            // VARIABLE_DATE_XDAYS_AGO gives 20.
            return ((PresetVariableDateTimes)rhs).getUnderlyingValue();
        }
    }
}
