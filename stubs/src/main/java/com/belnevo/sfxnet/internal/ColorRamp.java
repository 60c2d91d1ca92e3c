// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/** Colour stops built by the vector gradients (.NET ColorBlend), with the runtime's short setters. */
public class ColorRamp extends GradientStops
{
	public ColorRamp()
	{
	}

	public ColorRamp(int count)
	{
		super(count);
	}

	/** Set Colors. */
	public void a(Color[] value)
	{
		setColors(value);
	}

	/** Set Positions. */
	public void c(float[] value)
	{
		setPositions(value);
	}
}
