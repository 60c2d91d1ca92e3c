// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.System.Drawing.Imaging.ImageFormat;
import com.belnevo.sfxnet.System.IO.Stream;

/** A pixel image (.NET System.Drawing.Bitmap), 32bpp ARGB when made here. */
public class Bitmap extends Image
{
	/** PixelFormat.Format32bppArgb. */
	public static final int FORMAT_32BPP_ARGB = 2498570;

	/** A transparent bitmap of that size. */
	public Bitmap(int width, int height)
	{
		super(create(width, height));
	}

	public Bitmap(java.awt.image.BufferedImage image)
	{
		super(image);
	}

	Bitmap(java.awt.image.BufferedImage image, ImageFormat rawFormat)
	{
		super(image, rawFormat);
	}

	/** Decodes the image in the stream. */
	public Bitmap(Stream stream)
	{
		this(Image.fromStream(stream));
	}

	/** The image resource of that name next to the type (namespace of the type + "." + resource). */
	public Bitmap(com.belnevo.sfxnet.System.Type type, java.lang.String resource)
	{
		this(loadResource(type.getJavaClass(), resource));
	}

	private Bitmap(Image decoded)
	{
		super(decoded.image, decoded.rawFormat);
	}

	private static java.awt.image.BufferedImage create(int width, int height)
	{
		if (width <= 0 || height <= 0)
		{
			throw new com.belnevo.sfxnet.internal.ArgumentException("Parameter is not valid.");
		}
		return new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_ARGB);
	}

	private static Image loadResource(Class<?> type, java.lang.String resource)
	{
		java.lang.String pkg = type.getPackage() == null ? "" : type.getPackage().getName();
		java.lang.String dotted = pkg.isEmpty() ? resource : pkg + "." + resource;
		int ext = resource.lastIndexOf('.');
		java.lang.String[] candidates = {
			resource,
			"/" + dotted,
			"/" + pkg.replace('.', '/') + "/" + resource,
			ext > 0 ? "/" + (pkg.isEmpty() ? "" : pkg.replace('.', '/') + "/") + resource.substring(0, ext).replace('.', '/') + resource.substring(ext) : null
		};
		for (java.lang.String name : candidates)
		{
			if (name == null)
			{
				continue;
			}
			java.io.InputStream in = type.getResourceAsStream(name);
			if (in != null)
			{
				try
				{
					return Image.decode(in);
				}
				finally
				{
					try
					{
						in.close();
					}
					catch (java.io.IOException e)
					{
						// the image is read already
					}
				}
			}
		}
		throw new com.belnevo.sfxnet.internal.ArgumentException("Resource '" + resource + "' cannot be found in class '" + type.getName() + "'.");
	}

	/** PixelFormat. */
	public int cZ()
	{
		return FORMAT_32BPP_ARGB;
	}

	/** LockBits(rect, mode, format): the pixels of the rectangle as 32bpp ARGB bytes. */
	public com.belnevo.sfxnet.internal.gx a(Rectangle rect, int mode, int format)
	{
		if (rect.getX() < 0 || rect.getY() < 0 || rect.getWidth() <= 0 || rect.getHeight() <= 0 || rect.getRight() > getWidth() || rect.getBottom() > getHeight())
		{
			throw new com.belnevo.sfxnet.internal.ArgumentException("Parameter is not valid.");
		}
		return new com.belnevo.sfxnet.internal.gx(this.image, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), mode);
	}

	/** UnlockBits(data). */
	public void a(com.belnevo.sfxnet.internal.gx data)
	{
		data.unlock(this.image);
	}
}
