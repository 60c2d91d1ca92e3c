// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections.Generic;

/**
 * Generic collection (.NET ICollection&lt;T&gt;). add takes java.lang.Object, as the project's
 * implementors declare it (CommandCollection.add(Object) next to its typed add); h and j are its
 * obfuscated twins, i is Contains. Contains also comes for a runtime object and for an int (the
 * implementors declare contains with T or java.lang.Object, so the interface cannot). A collection
 * that does not override add is read-only.
 */
public interface ICollection<T0> extends IEnumerable<T0>
{
	int getCount();

	default void add(java.lang.Object item)
	{
		throw new com.belnevo.sfxnet.internal.NotSupportedException("The collection is read-only.");
	}

	/** Add (obfuscated name). */
	default void h(T0 item)
	{
		add(item);
	}

	/** Add (obfuscated name). */
	default void j(T0 item)
	{
		add(item);
	}

	/** Contains (obfuscated name). */
	default boolean i(T0 item)
	{
		com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = getEnumerator();
		while (enumerator.moveNext())
		{
			if (com.belnevo.sfxnet.System.Object.Equals(enumerator.getCurrent(), item))
				return true;
		}
		return false;
	}

	/** Contains, for a runtime object. */
	default boolean contains(com.belnevo.sfxnet.System.Object item)
	{
		com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = getEnumerator();
		while (enumerator.moveNext())
		{
			if (com.belnevo.sfxnet.System.Object.Equals(enumerator.getCurrent(), item))
				return true;
		}
		return false;
	}

	/** Contains for a collection of int values (ICollection&lt;int&gt;.Contains). */
	default boolean contains(int value)
	{
		com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = getEnumerator();
		while (enumerator.moveNext())
		{
			java.lang.Object item = com.belnevo.sfxnet.internal.Boxing.toJava(enumerator.getCurrent());
			if (item instanceof java.lang.Number && ((java.lang.Number) item).intValue() == value && !(item instanceof java.lang.Double || item instanceof java.lang.Float))
				return true;
		}
		return false;
	}

	default void Clear()
	{
		throw new com.belnevo.sfxnet.internal.NotSupportedException("The collection is read-only.");
	}

	/** Runtime collections handed to the public API. */
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
		/** The collection as a java.util.Collection whose elements are converted with the resolver. */
		public static java.lang.Object toAPICollection(ICollection<?> collection, java.lang.Object resolver)
		{
			if (collection == null)
				return null;
			if (collection instanceof IList)
				return new IList.View<java.lang.Object>((IList<?>) collection, resolver);
			return new java.util.AbstractCollection<java.lang.Object>()
			{
				@Override
				public java.util.Iterator<java.lang.Object> iterator()
				{
					return new com.belnevo.sfxnet.System.Collections.IEnumerator.JavaIterator<java.lang.Object>(collection.getEnumerator(), resolver);
				}

				@Override
				public int size()
				{
					return collection.getCount();
				}

				@Override
				public boolean add(java.lang.Object element)
				{
					collection.add(com.belnevo.sfxnet.System.Collections.IEnumerator.Resolver.toNet(resolver, element));
					return true;
				}
			};
		}
	}
}
