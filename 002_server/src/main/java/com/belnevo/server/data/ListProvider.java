/*
 * Wraps a native ListDataProvider so a Java List or array can serve as a data source and be
 * iterated. The list is converted to the native IList form on the way in and back again by
 * getList. The constructor taking a native provider records the wrapper on it, so the resolver
 * returns that same wrapper on later conversions. Overloads are chosen by static type: a List goes
 * through setList(List), while any value typed as Object goes through setList(Object), which
 * accepts only arrays.
 */
package com.belnevo.server.data;

import com.belnevo.server.internal.data.ListDataProvider;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Iterator;
import java.util.List;

public final class ListProvider implements IDataSourceProvider, Iterable<Object> {

    public ListProvider() {
        this(new ListDataProvider());
    }

    public ListProvider(List<?> list) {
        this(new ListDataProvider((IList)IList.Resolver.getNETObject(list)));
    }

    public Object getList() {
        return IList.Resolver.getAPIObject(this.nativeProvider.getList());
    }

    public void setList(List<?> value) {
        this.nativeProvider.setList((IList)IList.Resolver.getNETObject(value));
    }

    /**
     * Assigned only by the constructor taking a ListDataProvider, which every other constructor
     * chains to.
     */
    protected ListDataProvider nativeProvider = null;

    static {
        ListProvider.Resolver.init();
    }

    public ListProvider(Object list) {
        this();
        // The argument is typed as Object here, so this calls setList(Object). A List reaching
        // this constructor, which happens only when its static type is Object, is ignored.
        this.setList(list);
    }

    // Only arrays are accepted here; other values are ignored.
    public void setList(Object list) {
        // Null and non-array values return early and leave the current list unchanged, without
        // raising an error.
        if ((list == null) || !(list.getClass().isArray())) {
            return;
        }
        this.nativeProvider.setList((IList)IList.Resolver.getNETObject(list));
    }

    public static class Resolver implements ObjectResolver {

        private static ObjectResolver resolver = null;

        public static void init() {
            TypeRegistry.register(ListProvider.class, ListDataProvider.class);
        }

        public static Object getAPIObject(Object netObject) {
            if (netObject == null) {
                return null;
            } else {
                if ((netObject instanceof ListDataProvider) && (((ListDataProvider)netObject).mApiObject != null)) {
                    return ((ListDataProvider)netObject).mApiObject;
                }
                if (netObject instanceof ListDataProvider) {
                    return new ListProvider((ListDataProvider)netObject);
                } else {
                    throw new IllegalArgumentException();
                }
            }
        }

        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            } else {
                if (apiObject instanceof ListProvider) {
                    return ((ListProvider)apiObject).nativeProvider;
                } else {
                    throw new IllegalArgumentException();
                }
            }
        }

        public Object getApiObject(Object obj) {
            return Resolver.getAPIObject(obj);
        }

        public Object getNetObject(Object obj) {
            return Resolver.getNETObject(obj);
        }

        public static ObjectResolver getResolver() {
            if (Resolver.resolver == null) {
                Resolver.resolver = new Resolver();
            }
            return Resolver.resolver;
        }
    }

    public ListProvider(ListDataProvider value) {
        this.nativeProvider = value;
        this.nativeProvider.mApiObject = this;
    }

    @Override
    public String toString() {
        return this.nativeProvider.ToString();
    }

    @Override
    public boolean equals(Object obj) {
        ListProvider obj2 = (obj instanceof ListProvider) ? (ListProvider)obj : null;
        if (obj2 == null) {
            return false;
        }
        // Equality is delegated to the native providers' Equals; null and non-ListProvider
        // arguments return false.
        return this.nativeProvider.Equals(obj2.nativeProvider);
    }

    public Iterator<Object> iterator() {
        // The native enumerator is converted by IEnumerator's resolver and then cast to a Java
        // Iterator.
        return (Iterator<Object>) IEnumerator.Resolver.getAPIObject(this.nativeProvider.getEnumerator());
    }
}
