// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The colour blend a path gradient interpolates (.NET ColorBlend). */
public class GradientBlend extends ColorBlend
{
	public GradientBlend()
	{
	}

	public GradientBlend(int count)
	{
		super(count);
	}
}
