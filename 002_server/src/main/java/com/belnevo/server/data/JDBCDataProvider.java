/*
 * Exposes a JDBC ResultSet as a data source provider that Java code can also iterate. It wraps a
 * native ResultSetDataProvider, which stores a back-reference to the wrapper so the resolver
 * returns the same wrapper each time that native object is converted. Iteration walks the native
 * enumerator one step ahead and converts every item to its API form. The nested JDBCDataRow type,
 * with its own resolver, wraps the native row objects, and the static initializer registers both
 * type pairings.
 */
package com.belnevo.server.data;

import com.belnevo.sfxnet.System.Data.DataRow;
import com.belnevo.server.internal.data.ResultSetDataProvider;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.sql.ResultSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class JDBCDataProvider implements IDataSourceProvider, Iterable<Object> {

    /**
     * Assigned only in the private constructor; the resolver hands it out as this provider's
     * native form.
     */
    private ResultSetDataProvider nativeProvider;

    static {
        JDBCDataProvider.Resolver.init();
    }

    private JDBCDataProvider(ResultSetDataProvider provider) {
        this.nativeProvider = provider;
        // Recording the wrapper on the native object lets getAPIObject return this instance
        // instead of creating a second wrapper for the same provider.
        this.nativeProvider.mApiObject = this;
    }

    public JDBCDataProvider(ResultSet resultSet) {
        this(new ResultSetDataProvider(resultSet));
    }

    protected ResultSetDataProvider getNativeProvider() {
        return this.nativeProvider;
    }

    public static class Resolver implements ObjectResolver {

        private static ObjectResolver resolver = null;

        public static void init() {
            TypeRegistry.register(JDBCDataProvider.class, ResultSetDataProvider.class);
            // The row pairing is registered together with the provider, so row conversion works as
            // soon as the provider class has loaded.
            JDBCDataProvider.JDBCDataRow.Resolver.init();
        }

        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            } else {
                if (apiObject instanceof JDBCDataProvider) {
                    return ((JDBCDataProvider)apiObject).nativeProvider;
                } else {
                    throw new IllegalArgumentException();
                }
            }
        }

        public static Object getAPIObject(Object netObject) {
            if (netObject == null) {
                return null;
            } else {
                if ((netObject instanceof ResultSetDataProvider) && (((ResultSetDataProvider)netObject).mApiObject != null)) {
                    return ((ResultSetDataProvider)netObject).mApiObject;
                }
                if (netObject instanceof ResultSetDataProvider) {
                    return new JDBCDataProvider((ResultSetDataProvider)netObject);
                } else {
                    throw new IllegalArgumentException();
                }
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
    }

    public Iterator<Object> iterator() {
        // Each call obtains an enumerator from the native provider and wraps it in a lookahead
        // iterator.
        return new IteratorImpl(this.nativeProvider.getEnumerator());
    }

    static class IteratorImpl implements Iterator<Object> {

        IEnumerator enumerator;

        IteratorImpl(IEnumerator enumerator) {
            this.enumerator = enumerator;
            // Position on the first element.
            advance();
        }

        public boolean hasNext() {
            return hasMore;
        }

        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            // The current element is read and converted before advancing, because moveNext would
            // replace it.
            Object result = com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(enumerator.getCurrent());
            advance();
            return result;
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }

        private void advance() {
            hasMore = enumerator.moveNext();
        }

        /**
         * Although declared last, this initializer runs before the constructor body. The advance
         * call in the constructor therefore sets the real value, and the initializer does not
         * overwrite it.
         */
        boolean hasMore = false;
    }

    public final static class JDBCDataRow extends DataRow {

        private JDBCDataRow(ResultSetDataProvider.ResultSetRow row) {
            super(row);
        }

        public static class Resolver implements ObjectResolver {

            private static ObjectResolver resolver = null;

            public static void init() {
                TypeRegistry.register(JDBCDataProvider.JDBCDataRow.class, ResultSetDataProvider.ResultSetRow.class);
            }

            public static Object getNETObject(Object apiObject) {
                if (apiObject == null) {
                    return null;
                } else {
                    if (apiObject instanceof JDBCDataRow) {
                        // nativeRow is inherited from DataRow; the cast narrows it to the
                        // result-set row type that init registered.
                        return (ResultSetDataProvider.ResultSetRow)((JDBCDataRow)apiObject).nativeRow;
                    } else {
                        throw new IllegalArgumentException();
                    }
                }
            }

            public static Object getAPIObject(Object netObject) {
                if (netObject == null) {
                    return null;
                } else {
                    // Reuses the wrapper a native row already records; a row without one gets a
                    // new JDBCDataRow.
                    if ((netObject instanceof ResultSetDataProvider.ResultSetRow) && (((ResultSetDataProvider.ResultSetRow)netObject).mApiObject != null)) {
                        return ((ResultSetDataProvider.ResultSetRow)netObject).mApiObject;
                    } else if (netObject instanceof ResultSetDataProvider.ResultSetRow) {
                        return new JDBCDataRow((ResultSetDataProvider.ResultSetRow)netObject);
                    } else {
                        throw new IllegalArgumentException();
                    }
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
        }
    }
}
