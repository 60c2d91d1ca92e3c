// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Drawing.Imaging;

/**
 * An image file format (.NET System.Drawing.Imaging.ImageFormat): one shared instance per format,
 * compared by reference, with its javax.imageio format name and MIME type. MemoryBmp (the raw
 * format of bitmaps made in memory) has no encoder.
 */
public class ImageFormat extends com.belnevo.sfxnet.System.Object
{
	private static final ImageFormat MEMORY_BMP = new ImageFormat("MemoryBMP", null, null);
	private static final ImageFormat BMP = new ImageFormat("Bmp", "bmp", "image/bmp");
	private static final ImageFormat JPEG = new ImageFormat("Jpeg", "jpeg", "image/jpeg");
	private static final ImageFormat GIF = new ImageFormat("Gif", "gif", "image/gif");
	private static final ImageFormat PNG = new ImageFormat("Png", "png", "image/png");

	private final java.lang.String name;
	private final java.lang.String imageIoName;
	private final java.lang.String mimeType;

	private ImageFormat(java.lang.String name, java.lang.String imageIoName, java.lang.String mimeType)
	{
		this.name = name;
		this.imageIoName = imageIoName;
		this.mimeType = mimeType;
	}

	public static ImageFormat getMemoryBmp()
	{
		return MEMORY_BMP;
	}

	public static ImageFormat getBmp()
	{
		return BMP;
	}

	public static ImageFormat getJpeg()
	{
		return JPEG;
	}

	public static ImageFormat getGif()
	{
		return GIF;
	}

	public static ImageFormat getPng()
	{
		return PNG;
	}

	/** The format images are stored in when their own one has no encoder: PNG. */
	public static ImageFormat getDefault()
	{
		return PNG;
	}

	/** Png. */
	public static ImageFormat fU()
	{
		return PNG;
	}

	/** The format of a javax.imageio format name ("png", "JPEG", "gif", "bmp"...), MemoryBmp for others. */
	public static ImageFormat fromImageIoName(java.lang.String formatName)
	{
		if (formatName != null)
		{
			for (ImageFormat format : new ImageFormat[] { PNG, JPEG, GIF, BMP })
			{
				if (format.imageIoName.equalsIgnoreCase(formatName) || (format == JPEG && formatName.equalsIgnoreCase("jpg")))
				{
					return format;
				}
			}
		}
		return MEMORY_BMP;
	}

	/** The javax.imageio format name, null when there is no encoder. */
	public java.lang.String getImageIoName()
	{
		return this.imageIoName;
	}

	public java.lang.String getMimeType()
	{
		return this.mimeType;
	}

	@Override
	public java.lang.String ToString()
	{
		return this.name;
	}
}
