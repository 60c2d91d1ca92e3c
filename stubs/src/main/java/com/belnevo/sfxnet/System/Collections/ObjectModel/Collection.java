// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections.ObjectModel;

/**
 * Base class for collections (.NET Collection&lt;T&gt;) over an inner List. Every change goes
 * through protected hooks that subclasses override: insertAt (adds and inserts, passing on to
 * insertItem), insertItem, removeItem, setItem and clearItems. The base hooks change the inner
 * list and then raise the list-changed event (through notifyCollectionChanged) with a
 * ListChangedArgs of type 0 reset, 1 added, 2 deleted or 4 changed and the index concerned (-1 for
 * a reset).
 */
public class Collection<T0> extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.System.Collections.Generic.IList<T0>, com.belnevo.sfxnet.System.Collections.IList, com.belnevo.sfxnet.internal.INotifyingList
{
	private com.belnevo.sfxnet.System.Collections.Generic.List<T0> items;
	private com.belnevo.sfxnet.internal.ListChangedHandler listChanged;

	public Collection()
	{
		items = new com.belnevo.sfxnet.System.Collections.Generic.List<T0>();
	}

	/** The inner list (.NET Items); changing it directly bypasses the hooks. */
	protected com.belnevo.sfxnet.System.Collections.Generic.List<T0> getItems()
	{
		return items;
	}

	// ---- reading

	@Override
	public int getCount()
	{
		return items.getCount();
	}

	@Override
	public T0 get(int index)
	{
		return items.get(index);
	}

	@Override
	public T0 getItem(int index)
	{
		return items.get(index);
	}

	@Override
	public T0 g(int index)
	{
		return items.get(index);
	}

	public T0 getAt(int index)
	{
		return items.get(index);
	}

	@Override
	public com.belnevo.sfxnet.System.Object getItemObject(int index)
	{
		return com.belnevo.sfxnet.internal.Boxing.toNet(items.get(index));
	}

	@Override
	public int indexOf(T0 item)
	{
		return items.indexOf(item);
	}

	public boolean contains(T0 item)
	{
		return items.contains(item);
	}

	public boolean Contains(T0 item)
	{
		return contains(item);
	}

	@Override
	public boolean contains(com.belnevo.sfxnet.System.Object item)
	{
		return items.contains(item);
	}

	@Override
	public boolean i(T0 item)
	{
		return contains(item);
	}

	// ---- changing (through the hooks)

	@Override
	public void add(java.lang.Object item)
	{
		insertAt(items.getCount(), item);
	}

	@Override
	public void insert(int index, T0 item)
	{
		if (index < 0 || index > items.getCount())
			throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException("index");
		insertAt(index, item);
	}

	@Override
	public void set(int index, T0 item)
	{
		checkIndex(index);
		setItem(index, item);
	}

	public void setAt(int index, T0 item)
	{
		set(index, item);
	}

	/** Indexer set (obfuscated name). */
	public void c(int index, T0 item)
	{
		set(index, item);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void setItemObject(int index, com.belnevo.sfxnet.System.Object value)
	{
		set(index, (T0) value);
	}

	@Override
	public void removeAt(int index)
	{
		checkIndex(index);
		removeItem(index);
	}

	public boolean remove(T0 item)
	{
		int index = items.indexOf(item);
		if (index < 0)
			return false;
		removeItem(index);
		return true;
	}

	public void Remove(T0 item)
	{
		remove(item);
	}

	@Override
	public void Clear()
	{
		clearItems();
	}

	/** Adds every element of the enumerable, in order (AddRange). */
	public void addRange(com.belnevo.sfxnet.System.Collections.IEnumerable collection)
	{
		java.util.ArrayList<java.lang.Object> added = new java.util.ArrayList<java.lang.Object>();
		com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = collection.getEnumerator();
		while (enumerator.moveNext())
			added.add(enumerator.getCurrent());
		for (java.lang.Object item : added)
			add(item);
	}

	/** AddRange (obfuscated name). */
	public void a(com.belnevo.sfxnet.System.Collections.IEnumerable collection)
	{
		addRange(collection);
	}

	// ---- the hooks

	/** Every add and insert comes here first; the base passes the item on to insertItem. */
	@SuppressWarnings("unchecked")
	protected void insertAt(int index, java.lang.Object item)
	{
		insertItem(index, (T0) item);
	}

	protected void insertItem(int index, T0 item)
	{
		items.insert(index, item);
		notifyCollectionChanged(new com.belnevo.sfxnet.internal.ListChangedArgs(1, index));
	}

	protected void removeItem(int index)
	{
		items.removeAt(index);
		notifyCollectionChanged(new com.belnevo.sfxnet.internal.ListChangedArgs(2, index));
	}

	protected void setItem(int index, T0 item)
	{
		items.set(index, item);
		notifyCollectionChanged(new com.belnevo.sfxnet.internal.ListChangedArgs(4, index));
	}

	protected void clearItems()
	{
		items.Clear();
		notifyCollectionChanged(new com.belnevo.sfxnet.internal.ListChangedArgs(0, -1));
	}

	// ---- the list-changed event

	/** Raises the list-changed event with this collection as the sender. */
	protected void notifyCollectionChanged(com.belnevo.sfxnet.internal.ListChangedEventArgs args)
	{
		com.belnevo.sfxnet.internal.ListChangedHandler handler = listChanged;
		if (handler != null)
			handler.Invoke(this, args);
	}

	@Override
	public boolean supportsChangeNotification()
	{
		return true;
	}

	public void addListChanged(com.belnevo.sfxnet.internal.ListChangedHandler handler)
	{
		listChanged = (com.belnevo.sfxnet.internal.ListChangedHandler) com.belnevo.sfxnet.internal.Delegate.Combine(listChanged, handler);
	}

	public void removeListChanged(com.belnevo.sfxnet.internal.ListChangedHandler handler)
	{
		listChanged = (com.belnevo.sfxnet.internal.ListChangedHandler) com.belnevo.sfxnet.internal.Delegate.Remove(listChanged, handler);
	}

	public void addListChangedHandler(com.belnevo.sfxnet.internal.ListChangedHandler handler)
	{
		addListChanged(handler);
	}

	public void removeListChangedHandler(com.belnevo.sfxnet.internal.ListChangedHandler handler)
	{
		removeListChanged(handler);
	}

	public void addCollectionChanged(com.belnevo.sfxnet.internal.ListChangedHandler handler)
	{
		addListChanged(handler);
	}

	public void addCollectionUpdatedHandler(com.belnevo.sfxnet.internal.ListChangedHandler handler)
	{
		addListChanged(handler);
	}

	public void addChangedHandler(com.belnevo.sfxnet.internal.ListChangedHandler handler)
	{
		addListChanged(handler);
	}

	/** Adds a list-changed handler (obfuscated name). */
	public void a(com.belnevo.sfxnet.internal.ListChangedHandler handler)
	{
		addListChanged(handler);
	}

	// ---- enumeration

	@Override
	public com.belnevo.sfxnet.System.Collections.Generic.IEnumerator<T0> getEnumerator()
	{
		return items.getEnumerator();
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom(source);
		@SuppressWarnings("unchecked")
		Collection<T0> other = (Collection<T0>) source;
		items = other.items;
		listChanged = other.listChanged;
		return this;
	}

	private void checkIndex(int index)
	{
		if (index < 0 || index >= items.getCount())
			throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException("index");
	}

	/** Collections handed to the public API as live java.util.Lists. */
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
		/** A live java.util.List view; elements cross through the resolver both ways. */
		public static java.lang.Object wrap(Collection<?> collection, java.lang.Object resolver)
		{
			return com.belnevo.sfxnet.System.Collections.Generic.IList.Resolver.toAPIList(collection, resolver);
		}

		public static java.lang.Object toAPIList(Collection<?> collection, java.lang.Object resolver)
		{
			return wrap(collection, resolver);
		}

		public static java.lang.Object toJavaList(Collection<?> collection, java.lang.Object resolver)
		{
			return wrap(collection, resolver);
		}
	}
}
