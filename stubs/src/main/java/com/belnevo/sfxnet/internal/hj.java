// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A vector image (.NET System.Drawing.Imaging.Metafile); the runtime renders it as pixels. */
public class hj extends com.belnevo.sfxnet.System.Drawing.Image
{
	public hj(java.awt.image.BufferedImage image)
	{
		super(image);
	}
}
