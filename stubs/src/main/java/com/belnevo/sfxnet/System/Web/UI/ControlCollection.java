// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Web.UI;

import com.belnevo.sfxnet.internal.rp;

/**
 * The child controls of a control (.NET ControlCollection), in render order. Adding a control
 * makes the owner its parent and brings it up to the owner's stage of the page life cycle.
 */
public class ControlCollection extends com.belnevo.sfxnet.System.Object implements Iterable<rp>, com.belnevo.sfxnet.System.Collections.IEnumerable
{
	private final rp owner;
	private final java.util.ArrayList<rp> controls = new java.util.ArrayList<>();

	public ControlCollection(rp owner)
	{
		this.owner = owner;
	}

	public void Add(rp child)
	{
		AddAt(controls.size(), child);
	}

	public void AddAt(int index, rp child)
	{
		if (child == null)
			throw new IllegalArgumentException("child");
		if (child.getContainingCollection() != null)
			child.getContainingCollection().Remove(child);
		controls.add(index, child);
		child.joinParent(owner, this);
	}

	/** AddAt(index, child). */
	public void a(int index, rp child)
	{
		AddAt(index, child);
	}

	public void Remove(rp child)
	{
		if (controls.remove(child))
			child.leaveParent();
	}

	public void Clear()
	{
		for (rp child : new java.util.ArrayList<>(controls))
			Remove(child);
	}

	/** The children as they are now, for a Java loop or a runtime enumeration. */
	@Override
	public Enumerator iterator()
	{
		return new Enumerator(new java.util.ArrayList<>(controls));
	}

	/** Goes over a copy of the children, as a java.util.Iterator and as a runtime enumerator. */
	public static final class Enumerator extends com.belnevo.sfxnet.System.Object implements java.util.Iterator<rp>, com.belnevo.sfxnet.System.Collections.IEnumerator
	{
		private final java.util.List<rp> items;
		private int index = -1;

		Enumerator(java.util.List<rp> items)
		{
			this.items = items;
		}

		@Override
		public boolean hasNext()
		{
			return index + 1 < items.size();
		}

		@Override
		public rp next()
		{
			if (!hasNext())
				throw new java.util.NoSuchElementException();
			return items.get(++index);
		}

		@Override
		public boolean moveNext()
		{
			index = Math.min(index + 1, items.size());
			return index < items.size();
		}

		@Override
		@SuppressWarnings("unchecked")
		public <R> R getCurrent()
		{
			if (index < 0 || index >= items.size())
				throw new com.belnevo.sfxnet.internal.InvalidOperationException("The enumerator is not on an element.");
			return (R) items.get(index);
		}
	}
}
