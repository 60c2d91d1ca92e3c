// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/**
 * How the pixels of a drawn image are recoloured (.NET System.Drawing.Imaging.ImageAttributes):
 * the colour replacements (setColors, setStops), then the colour matrix, then the opacity.
 */
public class GradientPaint extends com.belnevo.sfxnet.System.Object
{
	private final java.util.LinkedHashMap<java.lang.Integer, java.lang.Integer> remap = new java.util.LinkedHashMap<>();
	private ClipRegion matrix;
	private int opacity = 255;

	public GradientPaint()
	{
	}

	/** Pixels of the key colour are replaced by the new colour. */
	public void setColors(Color keyColor, Color newColor)
	{
		this.remap.put(keyColor.toArgb(), newColor.toArgb());
	}

	/** Remap table: each stop's old colour is replaced by its new colour. */
	public void setStops(ColorStop[] stops)
	{
		for (ColorStop stop : stops)
		{
			this.remap.put(stop.getOldColor().toArgb(), stop.getNewColor().toArgb());
		}
	}

	/** The colour matrix; the two flags (matrix flags and adjust type) have no further effect here. */
	public void setClipRegion(ClipRegion matrix, int flags, int type)
	{
		this.matrix = matrix;
	}

	/** Opacity 0..255 that scales the alpha of every pixel. */
	public void setOpacity(int value)
	{
		this.opacity = Math.max(0, Math.min(255, value));
	}

	/** The image with the recolouring applied (a new image). */
	public java.awt.image.BufferedImage apply(java.awt.image.BufferedImage image)
	{
		int w = image.getWidth();
		int h = image.getHeight();
		java.awt.image.BufferedImage result = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < h; y++)
		{
			for (int x = 0; x < w; x++)
			{
				int argb = image.getRGB(x, y);
				java.lang.Integer mapped = this.remap.get(argb);
				if (mapped != null)
				{
					argb = mapped;
				}
				if (this.matrix != null)
				{
					argb = this.matrix.apply(argb);
				}
				if (this.opacity != 255)
				{
					argb = (((argb >>> 24) * this.opacity / 255) << 24) | (argb & 0xFFFFFF);
				}
				result.setRGB(x, y, argb);
			}
		}
		return result;
	}

	/** Attributes hold no native resources; nothing to release. */
	public void dispose()
	{
	}
}
