// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A java.util.ListIterator over a runtime collection, giving each item as its API object through
 * a resolver. It walks the items the collection holds when the iterator is made; changes through
 * the iterator are not supported.
 */
public class ListIteratorAdapter<T> extends com.belnevo.sfxnet.System.Object implements java.util.ListIterator<T>
{
	private final java.util.List<java.lang.Object> items;
	private final ObjectResolver resolver;
	private int next;

	/** collection: a runtime enumerable (or a Java Iterable); resolver: converts the items (none = as they are). */
	public ListIteratorAdapter(java.lang.Object collection, java.lang.Object resolver)
	{
		this(collection, resolver, 0);
	}

	public ListIteratorAdapter(java.lang.Object collection, java.lang.Object resolver, int index)
	{
		this.items = snapshot(collection);
		this.resolver = resolver instanceof ObjectResolver ? (ObjectResolver) resolver : null;
		if (index < 0 || index > items.size())
		{
			throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + items.size());
		}
		this.next = index;
	}

	static java.util.List<java.lang.Object> snapshot(java.lang.Object collection)
	{
		java.util.List<java.lang.Object> list = new java.util.ArrayList<>();
		if (collection instanceof com.belnevo.sfxnet.System.Collections.IEnumerable)
		{
			com.belnevo.sfxnet.System.Collections.IEnumerator e = ((com.belnevo.sfxnet.System.Collections.IEnumerable) collection).getEnumerator();
			while (e.moveNext())
			{
				list.add(e.getCurrent());
			}
		}
		else if (collection instanceof java.lang.Iterable<?>)
		{
			for (java.lang.Object item : (java.lang.Iterable<?>) collection)
			{
				list.add(item);
			}
		}
		else if (collection != null)
		{
			throw new ArgumentException(collection.getClass().getName() + " is not enumerable.");
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	private T resolve(java.lang.Object item)
	{
		return (T) (resolver == null ? item : resolver.getApiObject(item));
	}

	public boolean hasNext()
	{
		return next < items.size();
	}

	public T next()
	{
		if (!hasNext())
		{
			throw new java.util.NoSuchElementException();
		}
		return resolve(items.get(next++));
	}

	public boolean hasPrevious()
	{
		return next > 0;
	}

	public T previous()
	{
		if (!hasPrevious())
		{
			throw new java.util.NoSuchElementException();
		}
		return resolve(items.get(--next));
	}

	public int nextIndex()
	{
		return next;
	}

	public int previousIndex()
	{
		return next - 1;
	}

	public void remove()
	{
		throw new java.lang.UnsupportedOperationException("remove");
	}

	public void set(T value)
	{
		throw new java.lang.UnsupportedOperationException("set");
	}

	public void add(T value)
	{
		throw new java.lang.UnsupportedOperationException("add");
	}
}
