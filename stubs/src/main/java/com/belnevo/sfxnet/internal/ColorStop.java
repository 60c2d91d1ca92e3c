// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/** One entry of a colour remap table (.NET System.Drawing.Imaging.ColorMap): old colour to new. */
public class ColorStop extends com.belnevo.sfxnet.System.Object
{
	private final Color oldColor = new Color();
	private final Color newColor = new Color();

	public ColorStop()
	{
	}

	public Color getOldColor()
	{
		return this.oldColor.copy();
	}

	public void setOldColor(Color value)
	{
		this.oldColor.assign(value);
	}

	public Color getNewColor()
	{
		return this.newColor.copy();
	}

	public void setNewColor(Color value)
	{
		this.newColor.assign(value);
	}
}
