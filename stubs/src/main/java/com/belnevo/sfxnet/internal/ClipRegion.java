// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A 5x5 colour matrix (.NET System.Drawing.Imaging.ColorMatrix) applied to RGBA row vectors:
 * [r g b a 1] x M gives the new [r g b a]; values are in 0..1. New matrices are the identity.
 */
public class ClipRegion extends com.belnevo.sfxnet.System.Object
{
	private final float[][] matrix = new float[5][5];

	public ClipRegion()
	{
		for (int i = 0; i < 5; i++)
		{
			this.matrix[i][i] = 1.0F;
		}
	}

	/** Takes the top-left 5x5 values of the given rows (missing values stay 0). */
	public ClipRegion(float[][] values)
	{
		for (int i = 0; i < 5 && i < values.length; i++)
		{
			for (int j = 0; j < 5 && j < values[i].length; j++)
			{
				this.matrix[i][j] = values[i][j];
			}
		}
	}

	/** The element in row, column. */
	public float e(int row, int column)
	{
		return this.matrix[row][column];
	}

	public void setMatrix00(float value)
	{
		this.matrix[0][0] = value;
	}

	public void setMatrix11(float value)
	{
		this.matrix[1][1] = value;
	}

	public void setMatrix22(float value)
	{
		this.matrix[2][2] = value;
	}

	public void setMatrix33(float value)
	{
		this.matrix[3][3] = value;
	}

	public void setMatrix40(float value)
	{
		this.matrix[4][0] = value;
	}

	public void setMatrix41(float value)
	{
		this.matrix[4][1] = value;
	}

	public void setMatrix42(float value)
	{
		this.matrix[4][2] = value;
	}

	public void setMatrix44(float value)
	{
		this.matrix[4][4] = value;
	}

	/** Applies the matrix to one ARGB pixel. */
	public int apply(int argb)
	{
		float[] in = { ((argb >> 16) & 0xFF) / 255.0F, ((argb >> 8) & 0xFF) / 255.0F, (argb & 0xFF) / 255.0F, ((argb >>> 24) & 0xFF) / 255.0F, 1.0F };
		int[] out = new int[4];
		for (int j = 0; j < 4; j++)
		{
			float v = 0.0F;
			for (int i = 0; i < 5; i++)
			{
				v += in[i] * this.matrix[i][j];
			}
			out[j] = Math.max(0, Math.min(255, Math.round(v * 255.0F)));
		}
		return (out[3] << 24) | (out[0] << 16) | (out[1] << 8) | out[2];
	}
}
