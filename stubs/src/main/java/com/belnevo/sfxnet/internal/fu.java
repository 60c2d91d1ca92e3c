// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Blend factors along a gradient (.NET System.Drawing.Drawing2D.Blend). */
public class fu extends com.belnevo.sfxnet.System.Object
{
	private final float[] factors;
	private final float[] positions;

	public fu(float[] factors, float[] positions)
	{
		this.factors = factors;
		this.positions = positions;
	}

	/** Factors. */
	public float[] dM()
	{
		return this.factors;
	}

	public float[] getPositions()
	{
		return this.positions;
	}
}
