// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Image;

/**
 * A brush that tiles an image from the origin (.NET TextureBrush), over java.awt.TexturePaint.
 * It keeps its own copy of the image. WrapMode: 0 Tile, 1 TileFlipX, 2 TileFlipY, 3 TileFlipXY
 * (mirrored neighbours); 4 Clamp is painted tiled as well.
 */
public class ImageBrush extends com.belnevo.sfxnet.System.Drawing.Brush
{
	private java.awt.image.BufferedImage tile;

	public ImageBrush(Image image, int wrapMode)
	{
		java.awt.image.BufferedImage source = image.getBufferedImage();
		int w = source.getWidth();
		int h = source.getHeight();
		boolean flipX = wrapMode == 1 || wrapMode == 3;
		boolean flipY = wrapMode == 2 || wrapMode == 3;
		this.tile = new java.awt.image.BufferedImage(flipX ? 2 * w : w, flipY ? 2 * h : h, java.awt.image.BufferedImage.TYPE_INT_ARGB);
		java.awt.Graphics2D g = this.tile.createGraphics();
		try
		{
			g.drawImage(source, 0, 0, null);
			if (flipX)
			{
				g.drawImage(source, 2 * w, 0, w, h, 0, 0, w, h, null);
			}
			if (flipY)
			{
				g.drawImage(source, 0, 2 * h, w, h, 0, 0, w, h, null);
			}
			if (flipX && flipY)
			{
				g.drawImage(source, 2 * w, 2 * h, w, h, 0, 0, w, h, null);
			}
		}
		finally
		{
			g.dispose();
		}
	}

	@Override
	public java.awt.Paint toPaint()
	{
		if (this.tile == null)
		{
			return null;
		}
		return new java.awt.TexturePaint(this.tile, new java.awt.geom.Rectangle2D.Float(0, 0, this.tile.getWidth(), this.tile.getHeight()));
	}

	/** Releases the brush's copy of the image. */
	@Override
	public void dispose()
	{
		this.tile = null;
	}
}
