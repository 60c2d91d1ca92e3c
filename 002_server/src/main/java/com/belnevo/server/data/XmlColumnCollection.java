/*
 * Exposes an internal column collection as a java.util.Collection of XmlColumn. Count,
 * enumeration, indexed access and insertion are delegated to the internal object, and each element
 * is converted through XmlColumn.Resolver. The bulk and query methods are built from the basic
 * ones: contains scans the iterator, add and addAll compare the size before and after, and toArray
 * fills arrays through copyTo. The constructor sets the internal collection's mApiObject so the
 * nested Resolver returns this instance for that collection, and class loading registers the pair
 * with ResolverRegistry.
 */
package com.belnevo.server.data;

import com.belnevo.server.internal.data.ColumnInfo;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class XmlColumnCollection implements Collection<XmlColumn>
{
    static
    {
        Resolver.init();
    }
    
    /**
     * Links both ways, because Resolver.getAPIObject relies on mApiObject to hand back this
     * wrapper rather than a new one.
     */
    public XmlColumnCollection(com.belnevo.server.internal.Data.XmlColumnCollection internalCollection)
    {
        this.netCollection = internalCollection;
        this.netCollection.mApiObject = this;
    }
    
    public String toString()
    {
        return netCollection.ToString();
    }
    
    public boolean equals(Object obj)
    {
        XmlColumnCollection _obj = obj instanceof XmlColumnCollection ? (XmlColumnCollection)obj : null;
        if(_obj == null)
        {
            return false;
        }
        return this.netCollection.Equals(_obj.netCollection);
    }

    public XmlColumn get(int index)
    {
        // The element comes back through XmlColumn.Resolver, so repeated get calls for one stored
        // ColumnInfo yield the same XmlColumn instance.
        return (XmlColumn) com.belnevo.server.data.XmlColumn.Resolver.getAPIObject(netCollection.getItemXmlColumn(index));
    }

    public void insert(int index, XmlColumn value)
    {
        // A null value reaches the internal insert as null, since the resolver maps null to null.
        netCollection.insert(index, (ColumnInfo) com.belnevo.server.data.XmlColumn.Resolver.getNETObject(value));
    }
    /**
     * The internal collection that every query and update goes through; this wrapper keeps no
     * element state of its own.
     */
    protected com.belnevo.server.internal.Data.XmlColumnCollection netCollection = null;
    
    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver instance = null;
        
        public static void init()
        {
            ResolverRegistry.register(XmlColumnCollection.class, com.belnevo.server.internal.Data.XmlColumnCollection.class);
        }

        /**
         * Null maps to null, and any object other than this wrapper type throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject)
        {
            if (apiObject == null)
            {
                return null;
            }
            else if (apiObject instanceof XmlColumnCollection)
            {
                return ((XmlColumnCollection) apiObject).netCollection;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
        
        /**
         * Returns the cached wrapper when mApiObject is set, otherwise builds one whose
         * constructor sets it; non-collection arguments throw IllegalArgumentException.
         */
        public static Object getAPIObject(Object netObject)
        {
            if (netObject == null)
            {
                return null;
            }
            else if (netObject instanceof com.belnevo.server.internal.Data.XmlColumnCollection && ((com.belnevo.server.internal.Data.XmlColumnCollection)netObject).mApiObject != null)
            {
                return ((com.belnevo.server.internal.Data.XmlColumnCollection)netObject).mApiObject;
            }
            else if (netObject instanceof com.belnevo.server.internal.Data.XmlColumnCollection)
            {
                return new XmlColumnCollection((com.belnevo.server.internal.Data.XmlColumnCollection)netObject);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
            
        public Object getNetObject(Object apiObject)
        {
             return getNETObject(apiObject);
        }
            
        public Object getApiObject(Object netObject)
        {
             return getAPIObject(netObject);
        }
            
        /**
         * Lazily created singleton; every later call gets the same instance.
         */
        public static ObjectResolver getResolver()
        {
            if (instance == null)
            {
                instance = new XmlColumnCollection.Resolver();
            }
            return instance;
        }
    }

    public Iterator<XmlColumn> iterator()
    {
        // The internal enumerator is converted by IEnumerator.Resolver; the generic cast is
        // unchecked, so element types are checked only when items are used as XmlColumn.
        return (Iterator<XmlColumn>)IEnumerator.Resolver.getAPIObject(netCollection.getEnumerator());
    }

    public int size()
    {
        return netCollection.getCount();
    }

    public boolean isEmpty()
    {
        if(size() == 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean add(XmlColumn e)
    {
        // Success is inferred from the count. For example, a size of 3 before and 4 after gives
        // true, while an Add that leaves the count at 3 gives false.
        int _oldSize = size();
        netCollection.Add((ColumnInfo) com.belnevo.server.data.XmlColumn.Resolver.getNETObject(e));
        if(_oldSize != size())
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean remove(Object o)
    {
        throw new UnsupportedOperationException();
    }

    public boolean contains(Object o)
    {
        // Anything that is not an XmlColumn, null included, is reported absent without iterating;
        // matches use XmlColumn.equals, so a different wrapper around an equal ColumnInfo still
        // counts.
        if(o instanceof XmlColumn)
        {
            for(XmlColumn _item : this)
            {
                if(_item.equals(o))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public void clear()
    {
        throw new UnsupportedOperationException();
    }

    public boolean addAll(Collection<? extends XmlColumn> c)
    {
        // Adds the elements one at a time through add and reports whether the total count changed.
        // For example, starting at size 2 with three elements of which only one is kept gives 3
        // and true.
        int _oldSize = size();
        for(XmlColumn _value : c)
        {
            add(_value);
        }
        if(_oldSize != size())
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean containsAll(Collection<?> c)
    {
        // Stops at the first element not found; an empty argument gives true.
        for(Object _item : c)
        {
            if(!contains(_item))
            {
                return false;
            }
        }
        return true;
    }

    public boolean removeAll(Collection<?> c)
    {
        // The result becomes true once any single remove call reports true; an exception thrown by
        // remove propagates out.
        boolean _result = false;
        for(Object _item : c)
        {
            if(remove(_item))
            {
                _result = true;
            }
        }
        return _result;
    }

    public boolean retainAll(Collection<?> c)
    {
        boolean _result = false;
        // Iterates over a toArray snapshot so removals do not disturb a live iterator; elements
        // absent from c are passed to remove.
        for(Object _item : toArray())
        {
            if(!c.contains(_item))
            {
                if(remove(_item))
                {
                    _result = true;
                }
            }
        }
        return _result;
    }

    public Object[] toArray()
    {
        // Created as XmlColumn[] but returned as Object[]; its length is fixed at size() before
        // copyTo fills it.
        XmlColumn[] _array = new XmlColumn[size()];
        copyTo(_array);
        return _array;
    }

    private void copyTo(Object[] a)
    {
        // Writes elements in iterator order from index 0, so the array must have room for every
        // element the iterator returns.
        int _index = 0;
        Iterator<XmlColumn> _iterator = iterator();
        while(_iterator.hasNext())
        {
            a[_index++] = _iterator.next();
        }
    }

    public <T> T[] toArray(T[] a)
    {
        // Rejects arrays whose component type cannot hold an XmlColumn. For example, String[]
        // throws ArrayStoreException, while Object[] and XmlColumn[] pass.
        if(!a.getClass().getComponentType().isAssignableFrom(XmlColumn.class))
        {
            throw new ArrayStoreException();
        }
        // An array that is large enough is filled in place from index 0, and the slots after the
        // last element keep their previous contents.
        if(a.length >= size())
        {
            copyTo(a);
            return a;
        }
        else
        {
            // allocate a new array with the same component type as the given one
            Object[] _array = (Object[])Array.newInstance(a.getClass().getComponentType(), size());
            copyTo(_array);
            return (T[])_array;
        }
    }
}
