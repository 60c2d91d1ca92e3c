/*
 * Exposes a SequenceDataProvider as a Java data source. Each constructor either builds the native
 * provider or receives one, and the wrapping constructor stores a back-reference in its
 * mApiObject. That back-reference lets the nested Resolver convert in both directions and return
 * the same wrapper on later lookups. Loading the class runs Resolver.init, which registers the
 * wrapper and native pair with ResolverRegistry. toString, equals and iteration are all forwarded
 * to the native provider.
 */
package com.belnevo.server.data;

import com.belnevo.server.internal.data.SequenceDataProvider;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolverRegistry;

import java.util.Iterator;

/**
 * Provides the capabilities of reading data from a range of objects in a regular list.
 * <p>Inherits from: {@link IDataSourceProvider}</p>
*/
public final class ObjectProvider implements IDataSourceProvider, Iterable<Object> {
	/**
	 * Initializes a new instance of the {@link ObjectProvider} class.
	 */
	public ObjectProvider(java.lang.Iterable value) {
		// The Iterable is first converted by the IEnumerable resolver. Java's overload rules send
		// any argument statically typed as an Iterable here rather than to the Object constructor.
		this(new SequenceDataProvider((IEnumerable)IEnumerable.Resolver.getNETObject(value)));
	}

	static {
		Resolver.init();
	}

	protected SequenceDataProvider nativeProvider = null;

	public String toString() {
		return nativeProvider.ToString();
	}

	public boolean equals(Object obj) {
		ObjectProvider csobj = (obj instanceof ObjectProvider ? (ObjectProvider) obj : (ObjectProvider) null);
		if (csobj == null) {
			return false;
		}
		return nativeProvider.Equals(csobj.nativeProvider);
	}

	public static class Resolver implements ObjectResolver {
		private static ObjectResolver resolver = null;
		public static void init() {
			ResolverRegistry.register(ObjectProvider.class,SequenceDataProvider.class);
		}
		public static Object getNETObject(Object obj){
			if (obj==null){
				return null;
			}
			if (obj instanceof ObjectProvider){
				return((ObjectProvider)obj).nativeProvider;
			}
			throw new IllegalArgumentException();
		}	public static Object getAPIObject(Object obj){
			if (obj==null){
				return null;
			}
			// Returning the stored back-reference means repeated conversions of a wrapped provider
			// yield the same Java object instead of a new one each time.
			if (obj instanceof SequenceDataProvider && ((SequenceDataProvider ) obj ).mApiObject !=null){
				return((SequenceDataProvider ) obj ).mApiObject;
			}
			if (obj instanceof SequenceDataProvider){
				return new ObjectProvider((SequenceDataProvider ) obj );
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
			if (resolver == null){
				resolver = new Resolver();
			}
			return resolver;
		}	}

	public ObjectProvider(SequenceDataProvider nativeProvider) {
		this.nativeProvider = nativeProvider;
		// Setting mApiObject here is what the first branch of getAPIObject relies on to find this
		// wrapper again.
		nativeProvider.mApiObject = this;
	}

	public ObjectProvider(Object value) {
		// Any argument not statically typed as an Iterable or a SequenceDataProvider lands here
		// and is handed to the IList resolver.
		this(new SequenceDataProvider((IList)IList.Resolver.getNETObject(value)));
	}

	public Iterator<Object> iterator() {
		// The native enumerator is converted to a Java Iterator; the unchecked cast relies on that
		// resolver returning one.
		return (Iterator<Object>)IEnumerator.Resolver.getAPIObject(nativeProvider.getEnumerator());
	}
}
