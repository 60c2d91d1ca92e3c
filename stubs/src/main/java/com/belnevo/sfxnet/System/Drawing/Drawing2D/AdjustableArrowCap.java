// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Drawing.Drawing2D;

/** An arrow-head line cap (.NET AdjustableArrowCap): width and height in multiples of the pen width. */
public class AdjustableArrowCap extends CustomLineCap
{
	private final float width;
	private final float height;
	private final boolean filled;

	public AdjustableArrowCap(float width, float height, boolean filled)
	{
		this.width = width;
		this.height = height;
		this.filled = filled;
	}

	public float getWidth()
	{
		return this.width;
	}

	public float getHeight()
	{
		return this.height;
	}

	public boolean getFilled()
	{
		return this.filled;
	}
}
