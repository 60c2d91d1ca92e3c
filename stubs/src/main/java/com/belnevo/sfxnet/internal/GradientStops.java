// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The colour stops a linear gradient interpolates (.NET ColorBlend). */
public class GradientStops extends GradientBlend
{
	public GradientStops()
	{
	}

	public GradientStops(int count)
	{
		super(count);
	}
}
