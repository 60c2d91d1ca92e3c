// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/** Stock pens (.NET System.Drawing.Pens). */
public class ho extends com.belnevo.sfxnet.System.Object
{
	private static final Pen TRANSPARENT = new Pen(Color.getTransparent());

	/** The transparent pen (one shared instance, so it can be recognised by reference). */
	public static Pen gm()
	{
		return TRANSPARENT;
	}
}
