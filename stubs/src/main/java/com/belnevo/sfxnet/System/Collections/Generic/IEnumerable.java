// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections.Generic;

/**
 * Generic enumerable (.NET IEnumerable&lt;T&gt;). The typed enumerator is reached under several
 * names (x, GetEnumerator, getTypedEnumerator, getGenericEnumerator, iterator); they form one ring
 * with the non-generic names, so an implementor answers to all of them by declaring any one.
 */
public interface IEnumerable<T0> extends com.belnevo.sfxnet.System.Collections.IEnumerable
{
	@Override
	default IEnumerator<T0> iterator()
	{
		return x();
	}

	default IEnumerator<T0> x()
	{
		return GetEnumerator();
	}

	default IEnumerator<T0> GetEnumerator()
	{
		return getTypedEnumerator();
	}

	default IEnumerator<T0> getTypedEnumerator()
	{
		return getGenericEnumerator();
	}

	default IEnumerator<T0> getGenericEnumerator()
	{
		return IEnumerator.Resolver.typed(getEnumerator());
	}

	/** Java iterables handed to the runtime as enumerables. */
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
		/** The elements of the iterable, converted with the resolver, in a runtime list. */
		public static java.lang.Object fromIterable(java.lang.Iterable<?> values, java.lang.Object resolver)
		{
			if (values == null)
				return null;
			List<java.lang.Object> list = new List<java.lang.Object>();
			for (java.lang.Object value : values)
				list.add(com.belnevo.sfxnet.System.Collections.IEnumerator.Resolver.toNet(resolver, value));
			list.mApiObject = values;
			return list;
		}

		public static java.lang.Object toNETEnumerable(java.lang.Iterable<?> values, java.lang.Object resolver)
		{
			return fromIterable(values, resolver);
		}
	}
}
