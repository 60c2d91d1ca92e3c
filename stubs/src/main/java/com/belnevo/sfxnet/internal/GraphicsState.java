// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A saved state of a Graphics (.NET System.Drawing.Drawing2D.GraphicsState), restored by Graphics.restore. */
public class GraphicsState extends com.belnevo.sfxnet.System.Object
{
	private final java.lang.Object owner;
	private final java.lang.Object snapshot;

	/** A state of owner; the snapshot is what the owner needs to go back to it. */
	public GraphicsState(java.lang.Object owner, java.lang.Object snapshot)
	{
		this.owner = owner;
		this.snapshot = snapshot;
	}

	public java.lang.Object getOwner()
	{
		return this.owner;
	}

	public java.lang.Object getSnapshot()
	{
		return this.snapshot;
	}
}
