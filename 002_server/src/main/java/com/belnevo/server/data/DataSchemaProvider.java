/*
 * Exposes a native property descriptor source as a data source provider that Java code can iterate
 * over. The constructor attaches the wrapper to the source. The nested Resolver, registered when
 * the class loads, unwraps the wrapper directly or returns the attached one, and builds a new
 * wrapper only when none is attached. iterator converts the native enumerator through
 * IEnumerator.Resolver.
 */
package com.belnevo.server.data;

import com.belnevo.server.internal.data.PropertyDescriptorSource;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.Iterator;

public class DataSchemaProvider implements IDataSourceProvider, Iterable<Object>
{
	protected PropertyDescriptorSource netProvider = null;

	static
	{
		Resolver.init();
	}

	public DataSchemaProvider(PropertyDescriptorSource provider)
	{
		this.netProvider = provider;
		// The back-reference makes Resolver.getAPIObject return this same wrapper for this source.
		provider.mApiObject = this;
	}

	@Override
	public String toString()
	{
	    return this.netProvider.ToString();
	}

	@Override
	public boolean equals(Object obj)
	{
	    // Null and other types are unequal; two providers compare by their native sources' Equals.
	    DataSchemaProvider apiObject = ((obj instanceof DataSchemaProvider) ? (DataSchemaProvider) obj : null);
        if (apiObject == null)
        {
            return false;
        }
        return this.netProvider.Equals(apiObject.netProvider);
	}

	public static class Resolver implements ObjectResolver
	{
	    // registers the mapping between the API and .NET types
	    public static void init()
	    {
	      ResolverRegistry.register(DataSchemaProvider.class, PropertyDescriptorSource.class);
	    }

	    // from Java to .NET
	    public static Object getNETObject(Object apiObject)
	    {
	        if (apiObject == null)
	        {
	            return null;
	        }
	        if (apiObject instanceof DataSchemaProvider)
	        {
	            return ((DataSchemaProvider)apiObject).netProvider;
	        }
      // Only null and DataSchemaProvider are accepted; anything else throws
      // IllegalArgumentException.
      throw new IllegalArgumentException();
    }

    // from .NET to Java
    public static Object getAPIObject(Object netObject)
    {
      if (netObject == null)
        return null;
      if ((netObject instanceof PropertyDescriptorSource) && (((PropertyDescriptorSource)netObject).mApiObject != null))
      {
        return ((PropertyDescriptorSource)netObject).mApiObject;
      }
      if (netObject instanceof PropertyDescriptorSource)
      {
        // A new wrapper attaches itself in its constructor, so later calls reuse it.
        return new DataSchemaProvider((PropertyDescriptorSource)netObject);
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
      // Created on the first call, then reused.
      if (resolverInstance == null)
      {
        resolverInstance = new Resolver();
      }
      return resolverInstance;
    }

    // resolver instance
    private static ObjectResolver resolverInstance = null;
  }

    /**
     * The converted enumerator is cast to Iterator without a check.
     */
    public Iterator<Object> iterator() { return (Iterator) IEnumerator.Resolver.getAPIObject(this.netProvider.getEnumerator()); }
}
