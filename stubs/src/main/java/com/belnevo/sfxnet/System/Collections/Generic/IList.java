// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections.Generic;

/**
 * Generic list (.NET IList&lt;T&gt;). Each operation is reached under its readable names and its
 * obfuscated twin (g = indexer get or IndexOf, b = Insert, f = RemoveAt); the twins default to the
 * readable member. Reading and searching default to enumeration; a list that does not override
 * insert, set and removeAt is read-only.
 */
public interface IList<T0> extends ICollection<T0>
{
	default T0 get(int index)
	{
		return getItem(index);
	}

	default T0 getItem(int index)
	{
		return g(index);
	}

	/** Indexer get (obfuscated name). */
	default T0 g(int index)
	{
		if (index < 0)
			throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException("index");
		com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = getEnumerator();
		for (int i = 0; enumerator.moveNext(); i++)
		{
			if (i == index)
				return enumerator.getCurrent();
		}
		throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException("index");
	}

	default int indexOf(T0 item)
	{
		com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = getEnumerator();
		for (int i = 0; enumerator.moveNext(); i++)
		{
			if (com.belnevo.sfxnet.System.Object.Equals(enumerator.getCurrent(), item))
				return i;
		}
		return -1;
	}

	/** IndexOf (obfuscated name). */
	default int g(T0 item)
	{
		return indexOf(item);
	}

	default void set(int index, T0 item)
	{
		throw new com.belnevo.sfxnet.internal.NotSupportedException("The list is read-only.");
	}

	default void insert(int index, T0 item)
	{
		throw new com.belnevo.sfxnet.internal.NotSupportedException("The list is read-only.");
	}

	default void Insert(int index, T0 item)
	{
		insert(index, item);
	}

	/** Insert (obfuscated name). */
	default void b(int index, T0 item)
	{
		insert(index, item);
	}

	default void Add(T0 item)
	{
		add(item);
	}

	default void removeAt(int index)
	{
		throw new com.belnevo.sfxnet.internal.NotSupportedException("The list is read-only.");
	}

	default void RemoveAt(int index)
	{
		removeAt(index);
	}

	/** RemoveAt (obfuscated name). */
	default void f(int index)
	{
		removeAt(index);
	}

	/** Runtime lists handed to the public API as live java.util.Lists. */
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
		/** A live java.util.List view; elements are converted with the resolver both ways. */
		public static java.lang.Object toAPIList(IList<?> list, java.lang.Object resolver)
		{
			if (list == null)
				return null;
			return new View<java.lang.Object>(list, resolver);
		}

		public static java.lang.Object toApiList(IList<?> list, java.lang.Object resolver)
		{
			return toAPIList(list, resolver);
		}

		public static java.lang.Object toJavaList(IList<?> list, java.lang.Object resolver)
		{
			return toAPIList(list, resolver);
		}
	}

	/** java.util.List view of a runtime list; elements cross through the resolver. */
	public static final class View<E> extends java.util.AbstractList<E>
	{
		private final IList<java.lang.Object> list;
		private final java.lang.Object resolver;

		@SuppressWarnings("unchecked")
		public View(IList<?> list, java.lang.Object resolver)
		{
			this.list = (IList<java.lang.Object>) list;
			this.resolver = resolver;
		}

		@Override
		@SuppressWarnings("unchecked")
		public E get(int index)
		{
			return (E) com.belnevo.sfxnet.System.Collections.IEnumerator.Resolver.toApi(resolver, list.get(index));
		}

		@Override
		public E set(int index, E element)
		{
			E old = get(index);
			list.set(index, net(element));
			return old;
		}

		@Override
		public void add(int index, E element)
		{
			list.insert(index, net(element));
		}

		@Override
		public E remove(int index)
		{
			E old = get(index);
			list.removeAt(index);
			return old;
		}

		@Override
		public void clear()
		{
			list.Clear();
		}

		@Override
		public int size()
		{
			return list.getCount();
		}

		private java.lang.Object net(E element)
		{
			return com.belnevo.sfxnet.System.Collections.IEnumerator.Resolver.toNet(resolver, element);
		}
	}
}
