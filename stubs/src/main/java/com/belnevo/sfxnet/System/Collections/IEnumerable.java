// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections;

/**
 * Non-generic enumerable (.NET IEnumerable). The project reaches the enumerator under several names
 * (getEnumerator, v, GetObjectEnumerator, getObjectEnumerator, getUntypedEnumerator, iterator);
 * each defaults to the next, in a ring, so an implementor that declares any one of them answers to
 * all. getEnumerator is generic in its result, since callers assign it to generic enumerators and
 * implementors declare it with either kind.
 */
public interface IEnumerable
{
	/** The enumerator; its type is the one the caller expects (generic or not). */
	@SuppressWarnings("unchecked")
	default <E extends IEnumerator> E getEnumerator()
	{
		return (E) v();
	}

	default IEnumerator v()
	{
		return GetObjectEnumerator();
	}

	default IEnumerator GetObjectEnumerator()
	{
		return getObjectEnumerator();
	}

	default IEnumerator getObjectEnumerator()
	{
		return getUntypedEnumerator();
	}

	default IEnumerator getUntypedEnumerator()
	{
		return iterator();
	}

	default IEnumerator iterator()
	{
		return getEnumerator();
	}

	/** Enumerables handed between the public API (java.lang.Iterable) and the runtime. */
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
		/** A runtime enumerable as a java.lang.Iterable whose elements are in API form. */
		public static java.lang.Object getAPIObject(IEnumerable enumerable)
		{
			if (enumerable == null)
				return null;
			if (enumerable instanceof com.belnevo.sfxnet.System.Object
					&& ((com.belnevo.sfxnet.System.Object) enumerable).mApiObject instanceof java.lang.Iterable)
				return ((com.belnevo.sfxnet.System.Object) enumerable).mApiObject;
			return (java.lang.Iterable<java.lang.Object>) () -> new IEnumerator.JavaIterator<java.lang.Object>(enumerable.getEnumerator(), null);
		}

		/**
		 * A java.lang.Iterable or array (or a runtime enumerable, kept as is) as a runtime enumerable;
		 * an API wrapper gives the runtime enumerable its registered resolver hands out.
		 */
		public static java.lang.Object getNETObject(java.lang.Object value)
		{
			if (value == null || value instanceof IEnumerable)
				return value;
			com.belnevo.sfxnet.internal.ObjectResolver resolver = com.belnevo.sfxnet.internal.ResolverRegistry.resolverForApiObject(value);
			if (resolver != null && resolver.getNetObject(value) instanceof IEnumerable enumerable)
				return enumerable;
			if (value instanceof java.util.List || value.getClass().isArray())
				return IList.Resolver.getNETObject(value);
			if (value instanceof java.lang.Iterable)
				return com.belnevo.sfxnet.System.Collections.Generic.IEnumerable.Resolver.fromIterable((java.lang.Iterable<?>) value, null);
			throw new com.belnevo.sfxnet.internal.InvalidOperationException(value.getClass().getName() + " is not enumerable.");
		}
	}
}
