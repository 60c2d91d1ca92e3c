package com.belnevo.server.data;

import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

import java.util.Iterator;

/**
 * Provides the capabilities of reading data from a range of objects in a regular list.
 * <p>Inherits from: {@link IDataSourceProvider}</p>
*/
public final class ListSourceProvider implements IDataSourceProvider, Iterable<Object> {
	/**
	 * Initializes a new instance of the {@link ListSourceProvider} class.
	 */
	public ListSourceProvider() {
		// The new native provider goes to the wrapping constructor, which links it back to this
		// wrapper.
		this(new com.belnevo.server.internal.Data.ListSourceProvider());
	}

	static {
		// Runs once when the class loads, so the class pairing is registered before any conversion
		// through Resolver.
		Resolver.init();
	}
	/**
	 * Gets or sets the name of the member of the data source from which to obtain data.
	 */
	public String getDataMember() {
		return nativeProvider.getDataMember();
	}
	/**
	 * Gets or sets the name of the member of the data source from which to obtain data.
	 */
	public void setDataMember(String value_) {
		nativeProvider.setDataMember(value_);
		return;
	}

	protected com.belnevo.server.internal.Data.ListSourceProvider nativeProvider = null;

	public String toString() {
		return nativeProvider.ToString();
	}

	public boolean equals(Object obj) {
		// Any argument that is not a ListSourceProvider, null included, gives false.
		ListSourceProvider csobj = (obj instanceof ListSourceProvider ? (ListSourceProvider) obj : (ListSourceProvider) null);
		if (csobj == null) {
			return false;
		}
		return nativeProvider.Equals(csobj.nativeProvider);
	}

	public static class Resolver implements ObjectResolver {
		private static ObjectResolver resolver = null;
		public static void init() {
			ResolverRegistry.register(ListSourceProvider.class,com.belnevo.server.internal.Data.ListSourceProvider.class);
		}
		public static Object getNETObject(Object obj){
			if (obj==null){
				return null;
			}
			if (obj instanceof ListSourceProvider){
				return((ListSourceProvider)obj).nativeProvider;
			}
			// Only null or a ListSourceProvider converts; anything else throws
			// IllegalArgumentException.
			throw new IllegalArgumentException();
		}	public static Object getAPIObject(Object obj){
			if (obj==null){
				return null;
			}
			// A native provider already linked to a wrapper returns that wrapper, so repeated
			// conversions keep one API object per native provider.
			if (obj instanceof com.belnevo.server.internal.Data.ListSourceProvider && ((com.belnevo.server.internal.Data.ListSourceProvider ) obj ).mApiObject !=null){
				return((com.belnevo.server.internal.Data.ListSourceProvider ) obj ).mApiObject;
			}
			if (obj instanceof com.belnevo.server.internal.Data.ListSourceProvider){
				return new ListSourceProvider((com.belnevo.server.internal.Data.ListSourceProvider ) obj );
			}
			throw new IllegalArgumentException();
		}
		public java.lang.Object getNetObject(Object apiObj){
			return getNETObject(apiObj);
		}
		public java.lang.Object getApiObject(Object netObj){
			return getAPIObject(netObj);
		}
		public static ObjectResolver getResolver(){
			// Built on first request and reused afterwards.
			if (resolver == null){
				resolver = new Resolver();
			}
			return resolver;
		}	}

	public ListSourceProvider(com.belnevo.server.internal.Data.ListSourceProvider nativeProvider) {
		this.nativeProvider = nativeProvider;
		// getAPIObject reads this back-link to return this wrapper instead of creating another.
		nativeProvider.mApiObject = this;
	}

	public Iterator<Object> iterator() {
		return (Iterator<Object>)IEnumerator.Resolver.getAPIObject(nativeProvider.getEnumerator());
	}
}
