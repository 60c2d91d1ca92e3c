/*
 * Declares an editor-factory marker with no methods. Its resolver supports no conversion at all:
 * in both directions null maps to null, and every other object raises IllegalArgumentException.
 */
package com.belnevo.server.data;

import com.belnevo.sfxnet.internal.ObjectResolver;

public interface IFilteringConditionEditorFactory {

    public static class Resolver implements ObjectResolver {

        private static ObjectResolver resolver = null;

        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            } else {
                throw new IllegalArgumentException();
            }
        }

        public static Object getAPIObject(Object netObject) {
            if (netObject == null) {
                return null;
            } else {
                throw new IllegalArgumentException();
            }
        }

        public Object getNetObject(Object obj) {
            return Resolver.getNETObject(obj);
        }

        public Object getApiObject(Object obj) {
            return Resolver.getAPIObject(obj);
        }

        /**
         * Lazily creates the single resolver instance on the first call; later calls return that
         * same instance.
         */
        public static ObjectResolver getResolver() {
            if (Resolver.resolver == null) {
                Resolver.resolver = new Resolver();
            }
            return Resolver.resolver;
        }
    }
}
