// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections.Generic;

/**
 * Generic list (.NET List&lt;T&gt;) over a java.util.ArrayList. add takes java.lang.Object, as
 * ICollection declares it; the typed members take T. toArray builds an array of the elements'
 * most specific common class (the element type is erased), or of the class last seen when the
 * list is empty.
 */
public class List<T0> extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.System.Collections.Generic.IList<T0>, com.belnevo.sfxnet.System.Collections.IList
{
	private java.util.ArrayList<T0> list;
	private Class<?> elementClass;

	public List()
	{
		list = new java.util.ArrayList<T0>();
	}

	public List(int capacity)
	{
		if (capacity < 0)
			throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException("capacity");
		list = new java.util.ArrayList<T0>(capacity);
	}

	public List(com.belnevo.sfxnet.System.Collections.IEnumerable collection)
	{
		if (collection == null)
			throw new com.belnevo.sfxnet.internal.ArgumentNullException("collection");
		list = new java.util.ArrayList<T0>();
		addRange(collection);
	}

	// ---- size and reading

	@Override
	public int getCount()
	{
		return list.size();
	}

	@Override
	public T0 get(int index)
	{
		checkIndex(index, list.size());
		return list.get(index);
	}

	@Override
	public T0 getItem(int index)
	{
		return get(index);
	}

	@Override
	public T0 g(int index)
	{
		return get(index);
	}

	public java.lang.Object getObject(int index)
	{
		return get(index);
	}

	@Override
	public com.belnevo.sfxnet.System.Object getItemObject(int index)
	{
		return com.belnevo.sfxnet.internal.Boxing.toNet(get(index));
	}

	// ---- writing

	@Override
	@SuppressWarnings("unchecked")
	public void add(java.lang.Object item)
	{
		note(item);
		list.add((T0) item);
	}

	public void addObject(java.lang.Object item)
	{
		add(item);
	}

	@Override
	public void insert(int index, T0 item)
	{
		if (index < 0 || index > list.size())
			throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException("index");
		note(item);
		list.add(index, item);
	}

	@SuppressWarnings("unchecked")
	public void insertObject(int index, java.lang.Object item)
	{
		insert(index, (T0) item);
	}

	/** Inserts the items of the array at the index, in order. */
	public void insertItems(T0[] items, int index)
	{
		if (index < 0 || index > list.size())
			throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException("index");
		for (T0 item : items)
			note(item);
		list.addAll(index, java.util.Arrays.asList(items));
	}

	@Override
	public void set(int index, T0 item)
	{
		checkIndex(index, list.size());
		note(item);
		list.set(index, item);
	}

	public void setItem(int index, T0 item)
	{
		set(index, item);
	}

	@SuppressWarnings("unchecked")
	public void setObject(int index, java.lang.Object item)
	{
		set(index, (T0) item);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void setItemObject(int index, com.belnevo.sfxnet.System.Object value)
	{
		set(index, (T0) value);
	}

	/** Appends every element of the enumerable (AddRange). */
	public void addRange(com.belnevo.sfxnet.System.Collections.IEnumerable collection)
	{
		if (collection == null)
			throw new com.belnevo.sfxnet.internal.ArgumentNullException("collection");
		java.util.ArrayList<java.lang.Object> added = new java.util.ArrayList<java.lang.Object>();
		if (collection instanceof com.belnevo.sfxnet.System.Array)
		{
			// The list holds the Java elements (int for List<int>), not the boxes an array enumerates.
			java.lang.Object data = com.belnevo.sfxnet.System.Array.unwrap((com.belnevo.sfxnet.System.Array) collection);
			for (int i = 0; i < java.lang.reflect.Array.getLength(data); i++)
				added.add(java.lang.reflect.Array.get(data, i));
		}
		else
		{
			com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = collection.getEnumerator();
			while (enumerator.moveNext())
				added.add(enumerator.getCurrent());
		}
		for (java.lang.Object item : added)
			add(item);
	}

	public void AddRange(com.belnevo.sfxnet.System.Collections.IEnumerable collection)
	{
		addRange(collection);
	}

	public void addAll(com.belnevo.sfxnet.System.Collections.IEnumerable collection)
	{
		addRange(collection);
	}

	/** AddRange (obfuscated name). */
	public void a(com.belnevo.sfxnet.System.Collections.IEnumerable collection)
	{
		addRange(collection);
	}

	@Override
	public void removeAt(int index)
	{
		checkIndex(index, list.size());
		list.remove(index);
	}

	@Override
	public void Clear()
	{
		list.clear();
	}

	// ---- searching

	@Override
	public int indexOf(T0 item)
	{
		for (int i = 0; i < list.size(); i++)
		{
			if (java.util.Objects.equals(list.get(i), item))
				return i;
		}
		return -1;
	}

	public boolean contains(T0 item)
	{
		return indexOf(item) >= 0;
	}

	public boolean Contains(T0 item)
	{
		return contains(item);
	}

	@Override
	public boolean contains(com.belnevo.sfxnet.System.Object item)
	{
		return list.contains(item);
	}

	@Override
	public boolean i(T0 item)
	{
		return contains(item);
	}

	// ---- order

	public void reverse()
	{
		java.util.Collections.reverse(list);
	}

	/** Sorts in place with the comparer (a stable sort; .NET's is not, so equal elements may keep any order). */
	public void Sort(com.belnevo.sfxnet.internal.IComparer_1<? super T0> comparer)
	{
		if (comparer == null)
		{
			com.belnevo.sfxnet.internal.IComparer_1<java.lang.Object> defaultComparer = com.belnevo.sfxnet.internal.DefaultComparer.getInstance();
			list.sort((x, y) -> defaultComparer.Compare(x, y));
		}
		else
		{
			list.sort((x, y) -> comparer.Compare(x, y));
		}
	}

	// ---- copying out

	@SuppressWarnings("unchecked")
	public T0[] toArray()
	{
		Class<?> type = commonClass();
		T0[] array = (T0[]) java.lang.reflect.Array.newInstance(type, list.size());
		return list.toArray(array);
	}

	public T0[] ToArray()
	{
		return toArray();
	}

	/** ToArray (obfuscated name). */
	public T0[] af()
	{
		return toArray();
	}

	// ---- enumeration

	@Override
	public IEnumerator<T0> getEnumerator()
	{
		return getListEnumerator();
	}

	public List.Enumerator<T0> getListEnumerator()
	{
		return new List.Enumerator<T0>(this);
	}

	@Override
	@SuppressWarnings("unchecked")
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom(source);
		List<T0> other = (List<T0>) source;
		list = other.list;
		elementClass = other.elementClass;
		return this;
	}

	private void note(java.lang.Object item)
	{
		if (item == null)
			return;
		elementClass = elementClass == null ? item.getClass() : common(elementClass, item.getClass());
	}

	private Class<?> commonClass()
	{
		Class<?> type = null;
		for (T0 item : list)
		{
			if (item != null)
				type = type == null ? item.getClass() : common(type, item.getClass());
		}
		if (type == null)
			type = elementClass != null ? elementClass : java.lang.Object.class;
		return type;
	}

	private static Class<?> common(Class<?> a, Class<?> b)
	{
		while (!a.isAssignableFrom(b))
			a = a.getSuperclass();
		return a;
	}

	static void checkIndex(int index, int count)
	{
		if (index < 0 || index >= count)
			throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException("index");
	}

	/** Enumerator over a list (.NET List&lt;T&gt;.Enumerator, a value type copied by assign). */
	public static class Enumerator<T0> extends com.belnevo.sfxnet.System.Object implements IEnumerator<T0>
	{
		private List<T0> owner;
		private int index = -1;
		private T0 current;

		public Enumerator()
		{
		}

		Enumerator(List<T0> owner)
		{
			this.owner = owner;
		}

		/** Copies the state of another enumerator into this one. */
		public void assign(List.Enumerator<T0> other)
		{
			owner = other.owner;
			index = other.index;
			current = other.current;
		}

		@Override
		public boolean moveNext()
		{
			if (owner == null || index + 1 >= owner.getCount())
			{
				if (owner != null)
					index = owner.getCount();
				current = null;
				return false;
			}
			index++;
			current = owner.get(index);
			return true;
		}

		@Override
		@SuppressWarnings("unchecked")
		public <R> R getCurrent()
		{
			return (R) current;
		}

		@Override
		public void reset()
		{
			index = -1;
			current = null;
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
		{
			super._shallowCopyFrom(source);
			assign((List.Enumerator<T0>) source);
			return this;
		}
	}

	/** Generic lists handed between the public API (java.util.List) and the runtime. */
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
		/** A live java.util.List view of the runtime list; elements cross through the resolver. */
		public static java.lang.Object toJavaList(List<?> list, java.lang.Object resolver)
		{
			return com.belnevo.sfxnet.System.Collections.Generic.IList.Resolver.toAPIList(list, resolver);
		}

		/** A runtime list holding the java list's elements converted with the resolver. */
		public static java.lang.Object fromJavaList(java.util.List<?> list, java.lang.Object resolver)
		{
			if (list == null)
				return null;
			List<java.lang.Object> result = new List<java.lang.Object>(list.size());
			for (java.lang.Object item : list)
				result.add(com.belnevo.sfxnet.System.Collections.IEnumerator.Resolver.toNet(resolver, item));
			return result;
		}
	}
}
