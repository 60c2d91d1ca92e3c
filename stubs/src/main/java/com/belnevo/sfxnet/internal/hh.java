// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Imaging.ImageFormat;

/** An image encoder (.NET System.Drawing.Imaging.ImageCodecInfo) under the runtime's short name. */
public class hh extends com.belnevo.sfxnet.System.Object
{
	protected final ImageFormat format;

	public hh(ImageFormat format)
	{
		this.format = format;
	}

	public ImageFormat getFormat()
	{
		return this.format;
	}
}
