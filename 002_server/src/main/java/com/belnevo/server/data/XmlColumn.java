/*
 * Wraps an internal ColumnInfo as a public column with a name, a type and a description. Each
 * property is forwarded to the ColumnInfo, and types are converted between Java Class objects and
 * internal type objects through Type.Resolver. The wrapper and its ColumnInfo point at each other
 * through netColumn and mApiObject, and the nested Resolver uses that back-link so that converting
 * the same ColumnInfo twice returns the same XmlColumn. Loading the class runs Resolver.init,
 * which registers the XmlColumn and ColumnInfo pair with ResolverRegistry.
 */
package com.belnevo.server.data;

import com.belnevo.server.internal.data.ColumnInfo;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

public class XmlColumn
{
    /**
     * Runs once at class initialization, so the type pair is registered as soon as XmlColumn is
     * first used.
     */
    static
    {
        Resolver.init();
    }
    
    public XmlColumn(String name, Class<?> type)
    {
        // The Class is converted to the internal type before the ColumnInfo is built; the
        // delegated constructor then links the two objects.
        this(new ColumnInfo(name, Type.Resolver.getNETObject(type)));
    }

    public XmlColumn(String name, Class<?> type, String description)
    {
        this(new ColumnInfo(name, Type.Resolver.getNETObject(type), description));
    }

    public String getDescription()
    {
        return netColumn.getDescription();
    }

    public void setDescription(String description)
    {
        netColumn.setDescription(description);
    }

    public String getName()
    {
        return netColumn.getName();
    }

    public void setName(String name)
    {
        netColumn.setName(name);
    }

    public Class<?> getType()
    {
        // Converts the stored internal type back to a Java Class on every call; nothing is cached
        // here.
        return Type.Resolver.getAPIObject(netColumn.getType());
    }

    public void setType(Class<?> type)
    {
        netColumn.setType(Type.Resolver.getNETObject(type));
    }

    /**
     * The internal column that every property reads and writes; the constructor assigns it and the
     * resolver hands it out.
     */
    protected ColumnInfo netColumn = null;
    
    public XmlColumn(ColumnInfo internalColumn)
    {
        this.netColumn = internalColumn;
        // Back-link read by Resolver.getAPIObject, so later lookups of this ColumnInfo return this
        // wrapper instead of building a new one.
        this.netColumn.mApiObject = this;
    }
    
    public String toString()
    {
        return netColumn.ToString();
    }
    
    public boolean equals(Object obj)
    {
        // Null and non-XmlColumn arguments fail the instanceof test and give false; otherwise the
        // two ColumnInfo objects decide equality.
        XmlColumn _obj = obj instanceof XmlColumn ? (XmlColumn)obj : null;
        if(_obj == null)
        {
            return false;
        }
        return this.netColumn.Equals(_obj.netColumn);
    }
    
    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver instance = null;
        
        public static void init()
        {
            ResolverRegistry.register(XmlColumn.class, ColumnInfo.class);
        }

        /**
         * Unwraps to the ColumnInfo; null maps to null and any other type throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject)
        {
            if (apiObject == null)
            {
                return null;
            }
            else if (apiObject instanceof XmlColumn)
            {
                return ((XmlColumn) apiObject).netColumn;
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
        
        /**
         * Checks the cached back-link first. For example, the first call on a fresh ColumnInfo
         * builds a new XmlColumn, whose constructor sets mApiObject, so a second call returns that
         * same object; other types throw IllegalArgumentException.
         */
        public static Object getAPIObject(Object netObject)
        {
            if (netObject == null)
            {
                return null;
            }
            else if (netObject instanceof ColumnInfo && ((ColumnInfo)netObject).mApiObject != null)
            {
                return ((ColumnInfo)netObject).mApiObject;
            }
            else if (netObject instanceof ColumnInfo)
            {
                return new XmlColumn((ColumnInfo)netObject);
            }
            else
            {
                throw new IllegalArgumentException();
            }
        }
            
        /**
         * These instance forwarders let the singleton serve through the ObjectResolver interface,
         * while the static methods do the work.
         */
        public Object getNetObject(Object apiObject)
        {
             return getNETObject(apiObject);
        }
            
        public Object getApiObject(Object netObject)
        {
             return getAPIObject(netObject);
        }
            
        /**
         * Creates the singleton on the first request and returns the same instance afterwards.
         */
        public static ObjectResolver getResolver()
        {
            if (instance == null)
            {
                instance = new XmlColumn.Resolver();
            }
            return instance;
        }
    }
}
