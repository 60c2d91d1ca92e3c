// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections;

/** Non-generic list of runtime objects (.NET ArrayList) over a java.util.ArrayList. */
public class ArrayList extends com.belnevo.sfxnet.System.Object implements IList
{
	private java.util.ArrayList<com.belnevo.sfxnet.System.Object> list = new java.util.ArrayList<com.belnevo.sfxnet.System.Object>();

	public ArrayList()
	{
	}

	@Override
	public int getCount()
	{
		return list.size();
	}

	@Override
	public com.belnevo.sfxnet.System.Object getItemObject(int index)
	{
		checkIndex(index, list.size());
		return list.get(index);
	}

	@Override
	public void setItemObject(int index, com.belnevo.sfxnet.System.Object value)
	{
		checkIndex(index, list.size());
		list.set(index, value);
	}

	@Override
	public void add(com.belnevo.sfxnet.System.Object value)
	{
		list.add(value);
	}

	@Override
	public void insert(int index, com.belnevo.sfxnet.System.Object value)
	{
		if (index < 0 || index > list.size())
			throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException("index");
		list.add(index, value);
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

	@Override
	public IEnumerator getEnumerator()
	{
		// over a copy of the elements: List(IEnumerable) would ask this list for its enumerator again
		com.belnevo.sfxnet.System.Collections.Generic.List<com.belnevo.sfxnet.System.Object> items = new com.belnevo.sfxnet.System.Collections.Generic.List<com.belnevo.sfxnet.System.Object>(list.size());
		for (com.belnevo.sfxnet.System.Object item : list)
			items.add(item);
		return items.getEnumerator();
	}

	/** The elements in an array of the given element type (ToArray(Type) gives a runtime Array). */
	public com.belnevo.sfxnet.System.Array toArray(com.belnevo.sfxnet.System.Type type)
	{
		Class<?> elementType = type.getJavaClass();
		java.lang.Object array = java.lang.reflect.Array.newInstance(elementType, list.size());
		for (int i = 0; i < list.size(); i++)
		{
			java.lang.Object item = list.get(i);
			java.lang.reflect.Array.set(array, i, elementType.isInstance(item) || item == null ? item : com.belnevo.sfxnet.internal.Boxing.toJava(item));
		}
		return com.belnevo.sfxnet.System.Array.wrap(array);
	}

	private static void checkIndex(int index, int count)
	{
		if (index < 0 || index >= count)
			throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException("index");
	}
}
