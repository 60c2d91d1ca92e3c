/*
 * Wraps a native SqlServerRowSource as a final, iterable data source provider. The constructor
 * links the row source back to its wrapper, so the nested Resolver returns that same wrapper on
 * each conversion. It builds a new wrapper only for an unlinked row source, and unwrapping accepts
 * only this type or null. iterator converts the row source's native enumerator through
 * IEnumerator.Resolver.
 */
package com.belnevo.server.data;

import com.belnevo.server.internal.data.SqlServerRowSource;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.Iterator;

public final class DbDataAdapterProvider implements IDataSourceProvider, Iterable<Object>
{
	static
	{
		Resolver.init();
	}

	public DbDataAdapterProvider( SqlServerRowSource provider )
	{
		this.netAdapterProvider = provider;
		// Attaching the wrapper here is what lets getAPIObject reuse it.
		provider.mApiObject = this;
	}

	@Override
	public String toString()
	{
	    return this.netAdapterProvider.ToString();
	}

	@Override
	public boolean equals(Object obj)
	{
	    // Equality is delegated to the native row sources' Equals; null and other types are
	    // unequal.
	    DbDataAdapterProvider apiObject = ((obj instanceof DbDataAdapterProvider) ? (DbDataAdapterProvider) obj : null);
        if (apiObject == null)
        {
            return false;
        }
        return this.netAdapterProvider.Equals(apiObject.netAdapterProvider);
	}

	/**
	 * Set once by the constructor and returned as is by Resolver.getNETObject.
	 */
	protected SqlServerRowSource netAdapterProvider = null;

		public static class Resolver implements ObjectResolver
		{
		  // registers the mapping between the API and .NET types
		  public static void init()
		  {
		    ResolverRegistry.register(DbDataAdapterProvider.class, SqlServerRowSource.class);
		  }

		  // from Java to .NET
		  public static Object getNETObject(Object apiObject)
		  {
		    if (apiObject == null)
		    {
		        return null;
		    }
		    if (apiObject instanceof DbDataAdapterProvider)
		    {
		        return ((DbDataAdapterProvider)apiObject).netAdapterProvider;
		    }
      // Anything other than null or this wrapper type raises IllegalArgumentException.
      throw new IllegalArgumentException();
    }

    // from .NET to Java
    public static Object getAPIObject(Object netObject)
    {
      if (netObject == null)
        return null;
      if ((netObject instanceof SqlServerRowSource) && (((SqlServerRowSource)netObject).mApiObject != null))
      {
        return ((SqlServerRowSource)netObject).mApiObject;
      }
      if (netObject instanceof SqlServerRowSource)
      {
        // Reached only for a row source with no linked wrapper; the new wrapper links itself.
        return new DbDataAdapterProvider((SqlServerRowSource)netObject);
      }
      throw new IllegalArgumentException();
    }

    // from Java to .NET
    public Object getNetObject(Object apiObject)
    {
        return getNETObject(apiObject);
    }

    // from .NET to Java
    public Object getApiObject(Object netObject)
    {
        return getAPIObject(netObject);
    }

    // static activator
    public static ObjectResolver getResolver()
    {
      // Lazily built single resolver, shared by later callers.
      if (resolverInstance == null)
      {
        resolverInstance = new Resolver();
      }
      return resolverInstance;
    }

    // resolver instance
    private static ObjectResolver resolverInstance = null;
  }

    @Override
    public Iterator<Object> iterator() { return (Iterator) IEnumerator.Resolver.getAPIObject(netAdapterProvider.getEnumerator()); }
}
