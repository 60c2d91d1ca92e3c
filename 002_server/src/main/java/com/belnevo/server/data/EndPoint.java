/*
 * Names two endpoints, RIGHT and LEFT, each bound to a fixed integer, and converts between a
 * constant and that integer for the native layer. The nested resolver boxes a constant into its
 * integer and maps an integer back to a constant, with null passing through both ways. Its init
 * registers the enum against the native Underlying type in TypeRegistry.
 */
package com.belnevo.server.data;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public enum EndPoint {

    RIGHT(0),
    LEFT(1);

    private final int underlyingValue;

    public int getUnderlyingValue() {
        return this.underlyingValue;
    }

    private EndPoint(int value) {
        this.underlyingValue = value;
    }

    public static class Resolver implements ObjectResolver {

        /**
         * Created by getResolver on its first call and returned unchanged on every later call.
         */
        private static ObjectResolver resolver = null;

        public static void init() {
            TypeRegistry.register(EndPoint.class, com.belnevo.server.internal.Data.EndPoint.Underlying.class);
        }

        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            } else {
                int obj = toUnderlyingValue(apiObject);
                return obj;
            }
        }

        public static Object getAPIObject(Object netObject) {
            if (netObject == null) {
                return null;
            } else {
                // A non-Integer argument fails this cast with ClassCastException before any lookup
                // happens.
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
         * Scans values() linearly: 0 returns RIGHT, 1 returns LEFT, and any other number reaches
         * the IllegalArgumentException.
         */
        public static EndPoint getEnumValue(int value) {
            for (EndPoint st : EndPoint.values()) {
                if (st.getUnderlyingValue() == value) {
                    return st;
                }
            }
            throw new IllegalArgumentException();
        }

        public static int toUnderlyingValue(Object obj) {
            return ((EndPoint) obj).getUnderlyingValue();
        }


    }
}
