// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A control that only holds children and renders them in order, with no tag of its own. */
public class ControlContainer extends Control
{
	public ControlContainer()
	{
	}

	public void addControl(rp child)
	{
		getControls().Add(child);
	}
}
