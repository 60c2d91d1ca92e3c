/*
 * Declares an interface with no methods whose nested resolver converts nothing: both static
 * lookups return null for null and throw IllegalArgumentException for any other value. getResolver
 * creates one shared instance on first use.
 */
package com.belnevo.server;

import com.belnevo.sfxnet.internal.ObjectResolver;

public interface ISupportMVCBase {

    /**
     * Unlike the other resolvers here, this one has no init method, so no type pair is registered
     * with ApiTypeRegistry.
     */
    static class Resolver implements ObjectResolver {
        private static ObjectResolver cachedResolver = null;

        public static Object getNETObject(Object obj) {
            if (obj == null) return null;
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj) {
            if (obj == null) return null;
            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object apiObject)  {
            return Resolver.getNETObject(apiObject);
        }

        public Object getApiObject(Object netObject)  {
            return Resolver.getAPIObject(netObject);
        }

        public static ObjectResolver getResolver() {
            if (Resolver.cachedResolver == null) {
                Resolver.cachedResolver =
                new Resolver();
            }
            return Resolver.cachedResolver;
        }

    }

}
