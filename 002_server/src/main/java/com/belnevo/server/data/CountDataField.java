/*
 * Wraps a native count data field so Java callers can read and set its aggregation method, and
 * wraps the native count descriptor as ConstantPropertyDescriptor. Each crossing between the two
 * sides goes through a nested Resolver. getNETObject unwraps the held native object, while
 * getAPIObject returns the wrapper already attached through mApiObject or builds a new one. Both
 * static initializers register their type pair with ResolverRegistry when the class loads, so the
 * mapping exists before any conversion.
 */
package com.belnevo.server.data;

import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ResolverRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public final class CountDataField extends NumericDataField
{
	/**
	 * Here Resolver binds to the nested CountDataField.Resolver, so loading this class registers
	 * the field mapping.
	 */
	static
	{
		Resolver.init();
	}

	public CountDataField()
	{
	    // Builds a new native field and passes it to the wrapping constructor, which hands it on
	    // to NumericDataField.
	    this(new com.belnevo.server.internal.Data.CountDataField());
	}

	@Override
	public DataField.IAggregationMethod getAggregationMethod()
	{
		// Reads the native aggregation method and maps it back to its API wrapper through the
		// aggregation-method resolver.
		return (DataField.IAggregationMethod) DataField.IAggregationMethod.Resolver.getAPIObject(((com.belnevo.server.internal.Data.CountDataField) this.nativeDataField).getAggregationMethod());
	}

	/**
	 * The value is unwrapped to its native form before it is stored, so it must be something the
	 * aggregation-method resolver accepts.
	 */
	@Override
	public void setAggregationMethod(DataField.IAggregationMethod value)
	{
		((com.belnevo.server.internal.Data.CountDataField) this.nativeDataField).setAggregationMethod((com.belnevo.server.internal.Data.DataField.IAggregationMethod) DataField.IAggregationMethod.Resolver.getNETObject(value));
	}

	public static class ConstantPropertyDescriptor
	{
		static
		{
			// Binds to ConstantPropertyDescriptor.Resolver rather than the outer one, so this type
			// pair is registered separately when the nested class loads.
			Resolver.init();
		}

		public ConstantPropertyDescriptor(String propertyName, Class<?> propertyType, Object value)
		{
		    // Converts the Java Class to a native Type and the value to a native object before
		    // building the descriptor.
		    this(new com.belnevo.server.internal.Data.CountDataField.CountDescriptor(propertyName, Type.Resolver.getNETObject(propertyType), com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value)));
		}

		public Object getValue(Object state)
		{
		    // The state goes in as a native object, and the native result comes back mapped to its
		    // API form.
		    return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(this.netDescriptor.getValue(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(state)));
		}

		protected com.belnevo.server.internal.Data.CountDataField.CountDescriptor netDescriptor = null;

		public ConstantPropertyDescriptor(com.belnevo.server.internal.Data.CountDataField.CountDescriptor netDescriptor)
		{
			this.netDescriptor = netDescriptor;
			// Storing the back-reference lets getAPIObject hand back this same wrapper for this
			// descriptor instead of building another.
			netDescriptor.mApiObject = this;
		}

		@Override
		public String toString()
		{
		    return this.netDescriptor.ToString();
		}

		@Override
		public boolean equals(Object obj)
		{
		    // Null or any other type is unequal; two wrappers compare by their native descriptors'
		    // Equals, not by identity.
		    ConstantPropertyDescriptor apiObject = ((obj instanceof ConstantPropertyDescriptor) ? (ConstantPropertyDescriptor) obj : null);
            if (apiObject == null)
            {
                return false;
            }
            return this.netDescriptor.Equals(apiObject.netDescriptor);
		}

		public static class Resolver implements ObjectResolver
		{
			// registers the mapping between the API and .NET types
			public static void init()
			{
				ResolverRegistry.register(ConstantPropertyDescriptor.class, com.belnevo.server.internal.Data.CountDataField.CountDescriptor.class);
			}

			// from Java to .NET
			public static Object getNETObject(Object apiObject)
			{
			    if (apiObject == null)
			    {
			        return null;
			    }
			    // Unwrapping returns the held descriptor itself; any type other than this wrapper
			    // or null raises IllegalArgumentException.
			    if (apiObject instanceof ConstantPropertyDescriptor)
			    {
			        return ((ConstantPropertyDescriptor) apiObject).netDescriptor;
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
			    // An attached wrapper is reused, so repeated conversions of one descriptor give
			    // the same Java object.
			    if ((netObject instanceof com.belnevo.server.internal.Data.CountDataField.CountDescriptor) && (((com.belnevo.server.internal.Data.CountDataField.CountDescriptor) netObject).mApiObject != null))
			    {
			        return ((com.belnevo.server.internal.Data.CountDataField.CountDescriptor) netObject).mApiObject;
			    }
			    if (netObject instanceof com.belnevo.server.internal.Data.CountDataField.CountDescriptor)
			    {
			        // The new wrapper's constructor attaches itself to the descriptor, so later
			        // calls take the branch above.
			        return new ConstantPropertyDescriptor((com.belnevo.server.internal.Data.CountDataField.CountDescriptor) netObject);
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
			    // Created on the first call and reused afterwards.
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

	public CountDataField(com.belnevo.server.internal.Data.CountDataField ndf)
	{
	    // Passes the native field up; the getters and toString read it back as nativeDataField,
	    // cast to the count type.
	    super(ndf);
	}

	@Override
	public String toString()
	{
	    return ((com.belnevo.server.internal.Data.CountDataField) this.nativeDataField).ToString();
	}

	@Override
	public boolean equals(Object obj)
	{
	    // Null and non-count objects are unequal; otherwise the native fields' Equals decides.
	    CountDataField df = (obj instanceof CountDataField) ? (CountDataField) obj : null;
        if (df == null)
        {
            return false;
        }
        return ((com.belnevo.server.internal.Data.CountDataField) this.nativeDataField).Equals(df.nativeDataField);
	}

	// getResolver() activator
	public static class Resolver implements ObjectResolver
	{
		// registers the mapping between the API and .NET types
		public static void init()
		{
			ResolverRegistry.register(CountDataField.class, com.belnevo.server.internal.Data.CountDataField.class);
		}

		// from Java to .NET
		public static Object getNETObject(Object apiObject)
		{
		    if (apiObject == null)
		    {
		        return null;
		    }
		    if (apiObject instanceof CountDataField)
		    {
		        // Returns the inherited native field, cast to the count type.
		        return (com.belnevo.server.internal.Data.CountDataField) ((CountDataField) apiObject).nativeDataField;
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
		    if ((netObject instanceof com.belnevo.server.internal.Data.CountDataField) && (((com.belnevo.server.internal.Data.CountDataField) netObject).mApiObject != null))
		    {
		        return ((com.belnevo.server.internal.Data.CountDataField) netObject).mApiObject;
		    }
		    // With no attached wrapper, a new CountDataField is built around the native field.
		    if (netObject instanceof com.belnevo.server.internal.Data.CountDataField)
		    {
		        return new CountDataField((com.belnevo.server.internal.Data.CountDataField) netObject);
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
