// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections.Generic;

/** Last-in first-out stack (.NET Stack&lt;T&gt;) over a java.util.ArrayList (top at the end). */
public class Stack<T0> extends com.belnevo.sfxnet.System.Object implements IEnumerable<T0>
{
	private final java.util.ArrayList<T0> items = new java.util.ArrayList<T0>();

	public Stack()
	{
	}

	public void push(T0 item)
	{
		items.add(item);
	}

	/** Push (obfuscated name). */
	public void v(T0 item)
	{
		push(item);
	}

	public T0 pop()
	{
		if (items.isEmpty())
			throw new com.belnevo.sfxnet.internal.InvalidOperationException("Stack empty.");
		return items.remove(items.size() - 1);
	}

	/** Pop (obfuscated name). */
	public T0 ai()
	{
		return pop();
	}

	public T0 peek()
	{
		if (items.isEmpty())
			throw new com.belnevo.sfxnet.internal.InvalidOperationException("Stack empty.");
		return items.get(items.size() - 1);
	}

	/** Peek (obfuscated name). */
	public T0 aj()
	{
		return peek();
	}

	public int getCount()
	{
		return items.size();
	}

	public void Clear()
	{
		items.clear();
	}

	/** Enumerates the elements top first, as .NET's Stack&lt;T&gt; does, over a snapshot. */
	@Override
	public IEnumerator<T0> GetEnumerator()
	{
		List<T0> list = new List<T0>(items.size());
		for (int i = items.size() - 1; i >= 0; i--)
			list.add(items.get(i));
		return list.getEnumerator();
	}

	/** The elements, top first, in an array of their most specific common class. */
	public T0[] toArray()
	{
		List<T0> list = new List<T0>(items.size());
		for (int i = items.size() - 1; i >= 0; i--)
			list.add(items.get(i));
		return list.toArray();
	}
}
