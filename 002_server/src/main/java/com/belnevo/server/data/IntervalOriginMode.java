/*
 * Lists two interval origin modes, FIXED and FIRST_RECORD, each bound to a fixed integer used by
 * the native layer. The nested resolver boxes a constant into that integer and maps an integer
 * back to its constant. Null passes through both ways, and init registers the enum against the
 * native Underlying type.
 */
package com.belnevo.server.data;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public enum IntervalOriginMode {

    FIXED(0),
    FIRST_RECORD(1);

    private final int underlyingValue;

    public int getUnderlyingValue() {
        return this.underlyingValue;
    }

    private IntervalOriginMode(int value) {
        this.underlyingValue = value;
    }

    public static class Resolver implements ObjectResolver {

        private static ObjectResolver resolver = null;

        public static void init() {
            TypeRegistry.register(IntervalOriginMode.class, com.belnevo.server.internal.Data.IntervalOriginMode.Underlying.class);
        }

        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            } else {
                int obj = toUnderlyingValue(apiObject);
                // The int is autoboxed, so callers receive an Integer, the same form getAPIObject
                // casts back from.
                return obj;
            }
        }

        public static Object getAPIObject(Object netObject) {
            if (netObject == null) {
                return null;
            } else {
                int num = ((Integer)netObject).intValue();
                return getEnumValue(num);
            }
        }

        public Object getNetObject(Object obj) {
            return Resolver.getNETObject(obj);
        }

        public Object getApiObject(Object obj) {
            return Resolver.getAPIObject(obj);
        }

        public static ObjectResolver getResolver() {
            if (Resolver.resolver == null) {
                Resolver.resolver = new Resolver();
            }
            return Resolver.resolver;
        }

        /**
         * Linear search over the constants: 0 gives FIXED, 1 gives FIRST_RECORD, and any other
         * value throws IllegalArgumentException.
         */
        public static IntervalOriginMode getEnumValue(int value) {
            for (IntervalOriginMode st : IntervalOriginMode.values()) {
                if (st.getUnderlyingValue() == value) {
                    return st;
                }
            }
            throw new IllegalArgumentException();
        }

        public static int toUnderlyingValue(Object obj) {
            // A non-IntervalOriginMode argument makes this cast throw ClassCastException.
            return ((IntervalOriginMode) obj).getUnderlyingValue();
        }
    }
}
