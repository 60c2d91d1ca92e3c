// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections;

/**
 * Non-generic list (.NET IList) over System.Object elements. Implementors give indexed read and
 * write, removal and clearing; insertion defaults to the generic list's insert when the object is
 * one (the runtime's List and Collection), so that a List&lt;System.Object&gt; has a single
 * insert, add, contains, indexOf and remove for callers to pick.
 */
public interface IList extends ICollection
{
	com.belnevo.sfxnet.System.Object getItemObject(int index);

	void setItemObject(int index, com.belnevo.sfxnet.System.Object value);

	void removeAt(int index);

	void Clear();

	default java.lang.Object getItem(int index)
	{
		return getItemObject(index);
	}

	@SuppressWarnings("unchecked")
	default void insert(int index, com.belnevo.sfxnet.System.Object value)
	{
		if (!(this instanceof com.belnevo.sfxnet.System.Collections.Generic.IList))
			throw new com.belnevo.sfxnet.internal.NotSupportedException("The list is fixed in size.");
		((com.belnevo.sfxnet.System.Collections.Generic.IList<java.lang.Object>) this).insert(index, value);
	}

	default void add(com.belnevo.sfxnet.System.Object value)
	{
		insert(getCount(), value);
	}

	/** Add (obfuscated name). */
	default void c(com.belnevo.sfxnet.System.Object value)
	{
		add(value);
	}

	default int indexOf(com.belnevo.sfxnet.System.Object value)
	{
		int count = getCount();
		for (int i = 0; i < count; i++)
		{
			if (com.belnevo.sfxnet.System.Object.Equals(getItemObject(i), value))
				return i;
		}
		return -1;
	}

	/** The index of the last element equal to the value, -1 when none is. */
	default int lastIndexOf(com.belnevo.sfxnet.System.Object value)
	{
		for (int i = getCount() - 1; i >= 0; i--)
		{
			if (com.belnevo.sfxnet.System.Object.Equals(getItemObject(i), value))
				return i;
		}
		return -1;
	}

	default boolean contains(com.belnevo.sfxnet.System.Object value)
	{
		return indexOf(value) >= 0;
	}

	default void remove(com.belnevo.sfxnet.System.Object value)
	{
		int index = indexOf(value);
		if (index >= 0)
			removeAt(index);
	}

	default boolean isFixedSize()
	{
		return false;
	}

	default boolean isReadOnly()
	{
		return false;
	}

	/** Lists handed between the public API (java.util.List) and the runtime. */
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
		/**
		 * A java.util.List (or other iterable, or a Java array) as a runtime list of runtime values
		 * (a List&lt;object&gt;, both generic and non-generic; an inner java.util.List becomes one too,
		 * as an inner array becomes a runtime Array); the original is kept as the API object, so
		 * getAPIObject hands it back.
		 */
		public static java.lang.Object getNETObject(java.lang.Object value)
		{
			if (value == null || value instanceof IList)
				return value;
			java.lang.Iterable<?> items;
			if (value instanceof java.lang.Iterable)
				items = (java.lang.Iterable<?>) value;
			else if (value.getClass().isArray())
				items = arrayItems(value);
			else
				throw new com.belnevo.sfxnet.internal.InvalidOperationException(value.getClass().getName() + " is not a list.");
			com.belnevo.sfxnet.System.Collections.Generic.List<com.belnevo.sfxnet.System.Object> list = new com.belnevo.sfxnet.System.Collections.Generic.List<com.belnevo.sfxnet.System.Object>();
			for (java.lang.Object item : items)
				list.add(com.belnevo.sfxnet.internal.Boxing.toNet(item instanceof java.util.List && com.belnevo.sfxnet.internal.ResolverRegistry.resolverForApiObject(item) == null
						? getNETObject(item) : com.belnevo.sfxnet.System.Object.Resolver.getNETObject(item)));
			list.mApiObject = value;
			return list;
		}

		private static java.util.List<java.lang.Object> arrayItems(java.lang.Object array)
		{
			int length = java.lang.reflect.Array.getLength(array);
			java.util.List<java.lang.Object> items = new java.util.ArrayList<java.lang.Object>(length);
			for (int i = 0; i < length; i++)
				items.add(java.lang.reflect.Array.get(array, i));
			return items;
		}

		/** A runtime list as a java.util.List whose elements are in API form (a live view). */
		public static java.lang.Object getAPIObject(IList list)
		{
			if (list == null)
				return null;
			if (list instanceof com.belnevo.sfxnet.System.Object
					&& ((com.belnevo.sfxnet.System.Object) list).mApiObject instanceof java.util.List)
				return ((com.belnevo.sfxnet.System.Object) list).mApiObject;
			return new View(list);
		}
	}

	/** java.util.List view of a non-generic runtime list; elements cross in API form. */
	public static final class View extends java.util.AbstractList<java.lang.Object>
	{
		private final IList list;

		public View(IList list)
		{
			this.list = list;
		}

		@Override
		public java.lang.Object get(int index)
		{
			return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(list.getItemObject(index));
		}

		@Override
		public java.lang.Object set(int index, java.lang.Object element)
		{
			java.lang.Object old = get(index);
			list.setItemObject(index, net(element));
			return old;
		}

		@Override
		public void add(int index, java.lang.Object element)
		{
			list.insert(index, net(element));
		}

		@Override
		public java.lang.Object remove(int index)
		{
			java.lang.Object old = get(index);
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

		private static com.belnevo.sfxnet.System.Object net(java.lang.Object element)
		{
			return com.belnevo.sfxnet.internal.Boxing.toNet(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(element));
		}
	}
}
