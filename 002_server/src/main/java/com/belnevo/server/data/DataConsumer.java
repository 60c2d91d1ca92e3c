/*
 * Abstract Java wrapper over a native data consumer. Each getter fetches the native transformer,
 * field collection, source provider, item or enumerable and converts it to its API type through
 * that type's resolver, and setDataSource converts in the other direction. fillFromSchema,
 * readData and reloadData each delegate to a different native update call. The nested Resolver
 * unwraps a DataConsumer directly and falls back to ReflectionResolver for other objects in both
 * directions.
 */
package com.belnevo.server.data;

import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.ReflectionResolver;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.List;

public abstract class DataConsumer
{
	static
	{
		// Registers the DataConsumer type pair when the class loads, before any conversion.
		Resolver.init();
	}

	public IDataAnalysisTransformer getDataAnalysisTransformer()
	{
		return (IDataAnalysisTransformer) IDataAnalysisTransformer.Resolver.getAPIObject(this.netConsumer.getAnalysisTransformer());
	}

	public DataFieldCollection getDataFields()
	{
	    return (DataFieldCollection) DataFieldCollection.Resolver.getAPIObject(this.netConsumer.getDataFields());
	}

	public IDataSourceProvider getDataSource()
	{
	    return (IDataSourceProvider) IDataSourceProvider.Resolver.getAPIObject(this.netConsumer.getDataSourceProvider());
	}

	public void setDataSource(IDataSourceProvider value)
	{
	    this.netConsumer.setDataSourceProvider((com.belnevo.server.internal.Data.IDataSourceProvider) IDataSourceProvider.Resolver.getNETObject(value));
	}

	public List<IDataTransformer> getTransformers()
	{
	    // Wraps the native transformer list together with the transformer resolver; the result is
	    // cast to a List of IDataTransformer without a check.
	    return (List<IDataTransformer>) Collection.Resolver.wrap(this.netConsumer.getTransformers(), IDataTransformer.Resolver.getResolver());
	}

	public void fillFromSchema()
	{
	    this.netConsumer.refreshDataFields();
	}

	public Object getDataItem(int index, int fieldIndex)
	{
	    // Both indexes are passed unchanged to the native getItem, and its result is mapped to an
	    // API object.
	    return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(this.netConsumer.getItem(index, fieldIndex));
	}

	public void readData()
	{
	    this.netConsumer.performUpdate();
	}

	public void reloadData()
	{
	    this.netConsumer.updateData();
	}

	public Iterable getDataItems()
	{
	    // The native enumerable is converted by IEnumerable.Resolver and then cast to Iterable.
	    return (Iterable) IEnumerable.Resolver.getAPIObject(this.netConsumer.getEnumerable());
	}


	protected com.belnevo.server.internal.Data.DataConsumer netConsumer = null;

	public DataConsumer(com.belnevo.server.internal.Data.DataConsumer netConsumer)
	{
		this.netConsumer = netConsumer;
		// The back-reference lets Resolver.getAPIObject return this wrapper for its native
		// consumer.
		netConsumer.mApiObject = this;
	}

	@Override
	public String toString()
	{
	    return this.netConsumer.ToString();
	}

	@Override
	public boolean equals(Object obj)
	{
	    // Compares by the native consumers' Equals; null and other types are unequal.
	    DataConsumer apiObject = ((obj instanceof DataConsumer) ? (DataConsumer) obj : null);
        if (apiObject == null)
        {
            return false;
        }
        return this.netConsumer.Equals(apiObject.netConsumer);
	}

	// getResolver() activator
	public static class Resolver implements ObjectResolver
	{
		// registers the mapping between the API and .NET types
		public static void init()
		{
		    ResolverRegistry.register(DataConsumer.class, com.belnevo.server.internal.Data.DataConsumer.class);
		}

		// from Java to .NET, resolved through the named settings class
		public static Object getNETObject(Object apiObject)
		{
		    if (apiObject == null)
		    {
		        return null;
		    }

		    // The held native consumer wins over the reflection lookup that follows.
		    if (apiObject instanceof DataConsumer)
		    {
		        return ((DataConsumer) apiObject).netConsumer;
		    }

		    // If the reflection lookup throws, result stays null, the finally block does not
		    // return, and the exception propagates; a null result instead falls through to
		    // IllegalArgumentException.
		    Object result = null;
		    try
		    {
		        result = ReflectionResolver.getNETObject("com.belnevo.chartfx.server.DataSourceSettings", apiObject);
		    }
		    finally
		    {
		        if (result != null)
		            return result;
		    }
		    throw new IllegalArgumentException();
		}

		// from .NET to Java
		public static Object getAPIObject(Object netObject)
		{
		    if (netObject == null)
		    {
		        return null;
		    }

		    // A wrapper attached through the constructor is returned as is; because this class is
		    // abstract, no new DataConsumer is built here.
		    if ((netObject instanceof com.belnevo.server.internal.Data.DataConsumer) && (((com.belnevo.server.internal.Data.DataConsumer) netObject).mApiObject != null))
		    {
		        return ((com.belnevo.server.internal.Data.DataConsumer) netObject).mApiObject;
		    }

		    Object result = null;
		    try
		    {
		        // Other native objects, including consumers with no attached wrapper, are mapped
		        // by ReflectionResolver; a null result ends in IllegalArgumentException.
		        result = ReflectionResolver.getAPIObject(netObject);
		    }
		    finally
		    {
		        if (result != null)
		            return result;
		    }
		    throw new IllegalArgumentException();
		}

		// from Java to .NET
		@Override
		public Object getNetObject(Object apiObject)
		{
		    return getNETObject(apiObject);
		}

		// from .NET to Java
		@Override
		public Object getApiObject(Object netObject)
		{
		    return getAPIObject(netObject);
		}

		// static activator
		public static ObjectResolver getResolver()
		{
		    // Lazily created single instance, shared by later callers.
		    if (resolverInstance == null)
		    {
		        resolverInstance = new Resolver();
		    }
		    return resolverInstance;
		}

		// resolver instance
		private static ObjectResolver resolverInstance = null;
	}
}
