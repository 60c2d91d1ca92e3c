// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A saved Graphics state under the runtime's short name (what Graphics.fs() returns). */
public class fz extends GraphicsState
{
	public fz(java.lang.Object owner, java.lang.Object snapshot)
	{
		super(owner, snapshot);
	}
}
