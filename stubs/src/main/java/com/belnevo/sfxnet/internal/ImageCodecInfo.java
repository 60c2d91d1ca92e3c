// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Imaging.ImageFormat;

/** An image encoder (.NET ImageCodecInfo): one per format javax.imageio can write. */
public class ImageCodecInfo extends hh
{
	public ImageCodecInfo(ImageFormat format)
	{
		super(format);
	}

	/** The encoders of the formats that have a javax.imageio writer. */
	public static ImageCodecInfo[] getImageEncoders()
	{
		java.util.ArrayList<ImageCodecInfo> result = new java.util.ArrayList<>();
		for (ImageFormat format : new ImageFormat[] { ImageFormat.getBmp(), ImageFormat.getJpeg(), ImageFormat.getGif(), ImageFormat.getPng() })
		{
			if (javax.imageio.ImageIO.getImageWritersByFormatName(format.getImageIoName()).hasNext())
			{
				result.add(new ImageCodecInfo(format));
			}
		}
		return result.toArray(new ImageCodecInfo[0]);
	}

	public java.lang.String getMimeType()
	{
		return this.format.getMimeType();
	}
}
