/*
 * Declares how a transformer reshapes data: it rewrites schema fields and values, and transforms
 * either a whole item sequence or a range of it, optionally in place. The nested resolver converts
 * implementations between API and native form. Null passes through unchanged, and anything
 * unrecognised raises IllegalArgumentException.
 */
package com.belnevo.server.data;

import com.belnevo.sfxnet.internal.ObjectResolver;

public interface IDataTransformer {

    public void transformDataFields(DataFieldCollection schemaFields, Iterable schemaValues);

    public Iterable transformItemRange(int index, int count, Iterable items, boolean inPlace);

    public Iterable transformItems(DataFieldCollection schemaFields, Iterable items);

    public static class Resolver implements ObjectResolver {

        private static ObjectResolver resolver = null;

        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            } else {
                // The concrete class is tested before the interface. The interface branch
                // delegates to IDataAnalysisTransformer's resolver, which itself accepts only
                // AnalysisDataTransformer and throws for anything else.
                if (apiObject instanceof AnalysisDataTransformer) {
                    return (AnalysisDataTransformer.Resolver.getNETObject(apiObject));
                }
                if (apiObject instanceof IDataAnalysisTransformer) {
                    return (IDataAnalysisTransformer.Resolver.getNETObject(apiObject));
                }
                throw new IllegalArgumentException();
            }
        }

        public static Object getAPIObject(Object netObject) {
            if (netObject == null) {
                return null;
            } else {
                if (netObject instanceof com.belnevo.server.internal.Data.AnalysisDataTransformer) {
                    return (AnalysisDataTransformer.Resolver.getAPIObject(netObject));
                }
                if (netObject instanceof com.belnevo.server.internal.Data.IDataAnalysisTransformer) {
                    return (com.belnevo.server.data.IDataAnalysisTransformer.Resolver.getAPIObject(netObject));
                }
                throw new IllegalArgumentException();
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
                // Created on the first call and reused by all later calls.
                Resolver.resolver = new Resolver();
            }
            return Resolver.resolver;
        }
    }
}
