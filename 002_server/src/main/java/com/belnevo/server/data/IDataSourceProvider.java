/*
 * Marks the data source providers and converts each between its API wrapper and its native
 * counterpart. The nested resolver dispatches by instanceof over nine pairs and delegates to the
 * matching class's own resolver. Null goes through unchanged, and an object matching none of the
 * pairs raises IllegalArgumentException. The native classes often carry names different from their
 * wrappers, so the pairing is readable only from the getAPIObject checks, for example
 * ResultSetDataProvider for JDBCDataProvider.
 */
package com.belnevo.server.data;

import com.belnevo.server.internal.data.CsvDataSource;
import com.belnevo.server.internal.data.ListDataProvider;
import com.belnevo.server.internal.data.PropertyDescriptorSource;
import com.belnevo.server.internal.data.ResultSetDataProvider;
import com.belnevo.server.internal.data.SequenceDataProvider;
import com.belnevo.server.internal.data.SqlServerRowSource;
import com.belnevo.sfxnet.internal.ObjectResolver;

public interface IDataSourceProvider {

    public static class Resolver implements ObjectResolver {

        private static ObjectResolver resolver = null;

        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            } else {
                // Checks run in this fixed order and the first match returns, so an object that is
                // an instance of several listed types goes to the earliest one.
                if (apiObject instanceof DataSchemaProvider) {
                    return (DataSchemaProvider.Resolver.getNETObject(apiObject));
                }
                if (apiObject instanceof DbDataAdapterProvider) {
                    return (DbDataAdapterProvider.Resolver.getNETObject(apiObject));
                }
                if (apiObject instanceof ListProvider) {
                    return (ListProvider.Resolver.getNETObject(apiObject));
                }
                if (apiObject instanceof ListSourceProvider) {
                    return (ListSourceProvider.Resolver.getNETObject(apiObject));
                }
                if (apiObject instanceof ObjectProvider) {
                    return (ObjectProvider.Resolver.getNETObject(apiObject));
                }
                if (apiObject instanceof SqlServerDataProvider) {
                    return (SqlServerDataProvider.Resolver.getNETObject(apiObject));
                }
                if (apiObject instanceof TextProvider) {
                    return (TextProvider.Resolver.getNETObject(apiObject));
                }
                if (apiObject instanceof XmlDataProvider) {
                    return (XmlDataProvider.Resolver.getNETObject(apiObject));
                }
                if (apiObject instanceof JDBCDataProvider) {
                    return (JDBCDataProvider.Resolver.getNETObject(apiObject));
                }
                throw new IllegalArgumentException();
            }
        }

        public static Object getAPIObject(Object netObject) {
            if (netObject == null) {
                return null;
            } else {
                // These native types map back to differently named wrappers:
                // PropertyDescriptorSource to DataSchemaProvider, SqlServerRowSource to
                // DbDataAdapterProvider, SequenceDataProvider to ObjectProvider and CsvDataSource
                // to TextProvider.
                if (netObject instanceof PropertyDescriptorSource) {
                    return (DataSchemaProvider.Resolver.getAPIObject(netObject));
                }
                if (netObject instanceof SqlServerRowSource) {
                    return (DbDataAdapterProvider.Resolver.getAPIObject(netObject));
                }
                if (netObject instanceof ListDataProvider) {
                    return (ListProvider.Resolver.getAPIObject(netObject));
                }
                // Fully qualified names are needed where a native class shares its simple name
                // with the API class. Java package names are case-sensitive, so internal.Data here
                // and internal.data for XmlDataProvider are distinct packages.
                if (netObject instanceof com.belnevo.server.internal.Data.ListSourceProvider) {
                    return (ListSourceProvider.Resolver.getAPIObject(netObject));
                }
                if (netObject instanceof SequenceDataProvider) {
                    return (ObjectProvider.Resolver.getAPIObject(netObject));
                }
                if (netObject instanceof com.belnevo.server.internal.Data.SqlServerDataProvider) {
                    return (SqlServerDataProvider.Resolver.getAPIObject(netObject));
                }
                if (netObject instanceof CsvDataSource) {
                    return (TextProvider.Resolver.getAPIObject(netObject));
                }
                if (netObject instanceof com.belnevo.server.internal.data.XmlDataProvider) {
                    return (XmlDataProvider.Resolver.getAPIObject(netObject));
                }
                if (netObject instanceof ResultSetDataProvider) {
                    return (JDBCDataProvider.Resolver.getAPIObject(netObject));
                }
                // Reached by any non-null native object that is none of the nine types above.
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
         * Created lazily on its first call; later calls return that same instance.
         */
        public static ObjectResolver getResolver() {
            if (Resolver.resolver == null) {
                Resolver.resolver = new Resolver();
            }
            return Resolver.resolver;
        }
    }
}
