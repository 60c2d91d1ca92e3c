/*
 * Forwards column access, culture, date format, the rows-as-elements flag and loading to an
 * internal provider. Locale, Iterable and InputStream arguments are converted to internal objects
 * through their resolvers. Data can be loaded from an XML string, an XML file name, a stream or an
 * Iterable, and iteration walks whatever the internal provider enumerates. The wrapper and the
 * internal provider link to each other through netProvider and mApiObject, so the nested Resolver
 * maps one internal provider to one wrapper, and class loading registers the pair with
 * ResolverRegistry.
 */
package com.belnevo.server.data;

import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Locale;

public class XmlDataProvider implements IDataSourceProvider, Iterable<Object>
{
    static
    {
        Resolver.init();
    }
    
    public XmlDataProvider()
    {
        // Starts with a fresh internal provider; the delegated constructor sets up the back-link.
        this(new com.belnevo.server.internal.data.XmlDataProvider());
    }

    public XmlColumnCollection getColumns()
    {
        // The collection wrapper is cached on the internal collection, so repeated calls return
        // the same XmlColumnCollection as long as the internal provider returns the same
        // collection.
        return (XmlColumnCollection) com.belnevo.server.data.XmlColumnCollection.Resolver.getAPIObject(netProvider.getColumns());
    }
    
    public Locale getCulture()
    {
        // Locale and the internal culture object are converted by CultureInfo.Resolver on every
        // get and set.
        return CultureInfo.Resolver.getAPIObject(netProvider.getCulture());
    }

    public void setCulture(Locale culture)
    {
        netProvider.setCulture(CultureInfo.Resolver.getNETObject(culture));
    }

    public String getDateFormat()
    {
        return netProvider.getDateFormat();
    }

    public void setDateFormat(String dateFormat)
    {
        netProvider.setDateFormat(dateFormat);
    }
    
    public boolean isRowsAsElements()
    {
        // The Java-style is-getter maps to the internal getRowsAsElements.
        return netProvider.getRowsAsElements();
    }

    public void setRowsAsElements(boolean rowsAsElements)
    {
        netProvider.setRowsAsElements(rowsAsElements);
    }

    public void load(String xml)
    {
        // The string is XML content, not a path; file names go through loadXml instead.
        netProvider.loadXmlString(xml);
    }

    public void load(Iterable enumerable)
    {
        // The Iterable must be something IEnumerable.Resolver can convert, since its result is
        // cast to IEnumerable before loading.
        netProvider.loadRows((IEnumerable) IEnumerable.Resolver.getNETObject(enumerable));
    }

    public void load(InputStream stream)
    {
        netProvider.loadXmlStream(Stream.Resolver.getNETObject(stream));
    }

    public void loadXml(String fileName)
    {
        // Takes a file name, unlike load(String), which takes the XML text itself.
        netProvider.loadXmlFile(fileName);
    }

    /**
     * The internal provider that holds all state; every getter, setter and load call reads or
     * writes it.
     */
    protected com.belnevo.server.internal.data.XmlDataProvider netProvider = null;
    
    public XmlDataProvider(com.belnevo.server.internal.data.XmlDataProvider internalProvider)
    {
        this.netProvider = internalProvider;
        this.netProvider.mApiObject = this;
    }
    
    public String toString()
    {
        return netProvider.ToString();
    }
    
    public boolean equals(Object obj)
    {
        XmlDataProvider _obj = obj instanceof XmlDataProvider ? (XmlDataProvider)obj : null;
        if(_obj == null)
        {
            return false;
        }
        return this.netProvider.Equals(_obj.netProvider);
    }
    
    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver instance = null;
        
        public static void init()
        {
            ResolverRegistry.register(XmlDataProvider.class, com.belnevo.server.internal.data.XmlDataProvider.class);
        }

        /**
         * Unwraps to the internal provider; null maps to null and other types throw
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject)
        {
            if (apiObject == null)
            {
                return null;
            }
            else if (apiObject instanceof XmlDataProvider)
            {
                return ((XmlDataProvider) apiObject).netProvider;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
        
        /**
         * Returns the wrapper cached in mApiObject when present, otherwise creates one whose
         * constructor sets it; other types throw IllegalArgumentException.
         */
        public static Object getAPIObject(Object netObject)
        {
            if (netObject == null)
            {
                return null;
            }
            else if (netObject instanceof com.belnevo.server.internal.data.XmlDataProvider && ((com.belnevo.server.internal.data.XmlDataProvider)netObject).mApiObject != null)
            {
                return ((com.belnevo.server.internal.data.XmlDataProvider)netObject).mApiObject;
            }
            else if (netObject instanceof com.belnevo.server.internal.data.XmlDataProvider)
            {
                return new XmlDataProvider((com.belnevo.server.internal.data.XmlDataProvider)netObject);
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
            
        public static ObjectResolver getResolver()
        {
            if (instance == null)
            {
                instance = new XmlDataProvider.Resolver();
            }
            return instance;
        }
    }

    public Iterator<Object> iterator()
    {
        // The generic cast is unchecked, so element types are seen only when the iterator's items
        // are used.
        return (Iterator<Object>)IEnumerator.Resolver.getAPIObject(netProvider.getEnumerator());
    }
}
