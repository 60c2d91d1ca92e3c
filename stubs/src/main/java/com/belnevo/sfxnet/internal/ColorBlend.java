// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/** Colours at positions along a gradient (.NET ColorBlend) under its readable names. */
public class ColorBlend extends fv
{
	public ColorBlend()
	{
	}

	public ColorBlend(int count)
	{
		super(count);
	}

	public Color[] getColors()
	{
		return this.colors;
	}

	public void setColors(Color[] value)
	{
		this.colors = value;
	}

	public void setPositions(float[] value)
	{
		this.positions = value;
	}
}
