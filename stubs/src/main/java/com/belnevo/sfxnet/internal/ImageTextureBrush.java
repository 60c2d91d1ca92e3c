// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Image;

/** A brush that tiles an image (.NET TextureBrush(Image)). */
public class ImageTextureBrush extends ImageBrush
{
	public ImageTextureBrush(Image image)
	{
		super(image, 0);
	}
}
