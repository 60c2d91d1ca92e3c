// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Web.UI;

import com.belnevo.sfxnet.internal.rp;

/**
 * The child controls of a control (.NET ControlCollection), in render order. Adding a control
 * makes the owner its parent and brings it up to the owner's stage of the page life cycle.
 */
public class ControlCollection extends com.belnevo.sfxnet.System.Object implements Iterable<rp>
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

	@Override
	public java.util.Iterator<rp> iterator()
	{
		return java.util.Collections.unmodifiableList(new java.util.ArrayList<>(controls)).iterator();
	}
}
