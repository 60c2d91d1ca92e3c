// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.System.Drawing.Imaging.ImageFormat;
import com.belnevo.sfxnet.System.IO.Stream;

/**
 * An image (.NET System.Drawing.Image) over a java.awt.image.BufferedImage, read and written
 * through javax.imageio. Its raw format is the format it was decoded from, MemoryBmp for images
 * made in memory.
 */
public class Image extends com.belnevo.sfxnet.System.Object
{
	protected java.awt.image.BufferedImage image;
	protected ImageFormat rawFormat;
	private com.belnevo.sfxnet.System.Object tag;

	public Image(java.awt.image.BufferedImage image)
	{
		this(image, ImageFormat.getMemoryBmp());
	}

	protected Image(java.awt.image.BufferedImage image, ImageFormat rawFormat)
	{
		this.image = image;
		this.rawFormat = rawFormat;
	}

	public java.awt.image.BufferedImage getBufferedImage()
	{
		return this.image;
	}

	public int getWidth()
	{
		return this.image.getWidth();
	}

	public int getHeight()
	{
		return this.image.getHeight();
	}

	public Size getSize()
	{
		return new Size(getWidth(), getHeight());
	}

	/** Size. */
	public Size fx()
	{
		return getSize();
	}

	public ImageFormat getRawFormat()
	{
		return this.rawFormat;
	}

	/** Tag: any object the caller attaches to the image. */
	public void setTag(com.belnevo.sfxnet.System.Object value)
	{
		this.tag = value;
	}

	// ---- encoding ----

	/** Writes the image in the format; a format with no encoder throws ImageException. */
	public void save(Stream stream, ImageFormat format)
	{
		encode(stream, format, -1.0F);
	}

	/** Save(stream, format). */
	public void a(Stream stream, ImageFormat format)
	{
		save(stream, format);
	}

	/** Save(stream, encoder, parameters): the encoder's format, with its JPEG quality (0..100) if one is given. */
	public void a(Stream stream, com.belnevo.sfxnet.internal.hh encoder, com.belnevo.sfxnet.internal.hf parameters)
	{
		float quality = -1.0F;
		if (parameters != null && parameters.getParameters() != null)
		{
			for (com.belnevo.sfxnet.internal.EncoderParameter parameter : parameters.getParameters())
			{
				if (parameter != null && parameter.getEncoder() == com.belnevo.sfxnet.internal.Encoder.QUALITY)
				{
					quality = Math.max(0, Math.min(100, parameter.getValue())) / 100.0F;
				}
			}
		}
		if (encoder == null)
		{
			throw new com.belnevo.sfxnet.internal.ArgumentException("Value cannot be null.", "encoder");
		}
		encode(stream, encoder.getFormat(), quality);
	}

	/** Save(stream, encoder, parameters). */
	public void save(Stream stream, com.belnevo.sfxnet.internal.hh encoder, com.belnevo.sfxnet.internal.hf parameters)
	{
		a(stream, encoder, parameters);
	}

	private void encode(Stream stream, ImageFormat format, float quality)
	{
		if (stream == null)
		{
			throw new com.belnevo.sfxnet.internal.ArgumentException("Value cannot be null.", "stream");
		}
		java.lang.String formatName = format == null ? null : format.getImageIoName();
		java.util.Iterator<javax.imageio.ImageWriter> writers = formatName == null ? java.util.Collections.emptyIterator() : javax.imageio.ImageIO.getImageWritersByFormatName(formatName);
		if (!writers.hasNext())
		{
			throw new com.belnevo.sfxnet.internal.ImageException("No encoder for the image format " + format + ".");
		}
		java.awt.image.BufferedImage source = this.image;
		if (format == ImageFormat.getJpeg() || format == ImageFormat.getBmp())
		{
			// these formats keep no alpha: the colour channels are written as they are
			int w = source.getWidth();
			int h = source.getHeight();
			java.awt.image.BufferedImage rgb = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
			int[] row = new int[w];
			for (int y = 0; y < h; y++)
			{
				source.getRGB(0, y, w, 1, row, 0, w);
				rgb.setRGB(0, y, w, 1, row, 0, w);
			}
			source = rgb;
		}
		javax.imageio.ImageWriter writer = writers.next();
		try
		{
			javax.imageio.ImageWriteParam param = writer.getDefaultWriteParam();
			if (quality >= 0.0F && param.canWriteCompressed())
			{
				param.setCompressionMode(javax.imageio.ImageWriteParam.MODE_EXPLICIT);
				if (param.getCompressionType() == null && param.getCompressionTypes() != null && param.getCompressionTypes().length > 0)
				{
					param.setCompressionType(param.getCompressionTypes()[0]);
				}
				param.setCompressionQuality(quality);
			}
			java.io.OutputStream out = stream.asOutputStream();
			javax.imageio.stream.ImageOutputStream ios = new javax.imageio.stream.MemoryCacheImageOutputStream(out);
			try
			{
				writer.setOutput(ios);
				writer.write(null, new javax.imageio.IIOImage(source, null, null), param);
			}
			finally
			{
				ios.close();
			}
			out.flush();
		}
		catch (java.io.IOException e)
		{
			throw new com.belnevo.sfxnet.internal.ImageException("The image could not be written: " + e.getMessage(), e);
		}
		finally
		{
			writer.dispose();
		}
	}

	// ---- decoding ----

	/** Decodes an image from the stream; data that is no image throws ArgumentException. */
	public static Image fromStream(Stream stream)
	{
		if (stream == null)
		{
			throw new com.belnevo.sfxnet.internal.ArgumentException("Value cannot be null.", "stream");
		}
		return decode(stream.asInputStream());
	}

	/** Decodes an image; the result is a 32bpp ARGB bitmap that remembers the format it came in. */
	static Bitmap decode(java.io.InputStream input)
	{
		try
		{
			javax.imageio.stream.ImageInputStream iis = new javax.imageio.stream.MemoryCacheImageInputStream(input);
			try
			{
				java.util.Iterator<javax.imageio.ImageReader> readers = javax.imageio.ImageIO.getImageReaders(iis);
				if (!readers.hasNext())
				{
					throw new com.belnevo.sfxnet.internal.ArgumentException("Parameter is not valid.");
				}
				javax.imageio.ImageReader reader = readers.next();
				try
				{
					reader.setInput(iis, true, true);
					java.awt.image.BufferedImage read = reader.read(0);
					return new Bitmap(toArgb(read), ImageFormat.fromImageIoName(reader.getFormatName()));
				}
				finally
				{
					reader.dispose();
				}
			}
			finally
			{
				iis.close();
			}
		}
		catch (java.io.IOException e)
		{
			throw new com.belnevo.sfxnet.internal.ArgumentException("Parameter is not valid.");
		}
	}

	/** The image in 32bpp ARGB (the image itself when it already is). */
	static java.awt.image.BufferedImage toArgb(java.awt.Image source)
	{
		if (source instanceof java.awt.image.BufferedImage && ((java.awt.image.BufferedImage)source).getType() == java.awt.image.BufferedImage.TYPE_INT_ARGB)
		{
			return (java.awt.image.BufferedImage)source;
		}
		int w = source.getWidth(null);
		int h = source.getHeight(null);
		if (w <= 0 || h <= 0)
		{
			throw new com.belnevo.sfxnet.internal.ArgumentException("Parameter is not valid.");
		}
		java.awt.image.BufferedImage result = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_ARGB);
		java.awt.Graphics2D g = result.createGraphics();
		try
		{
			g.setComposite(java.awt.AlphaComposite.Src);
			g.drawImage(source, 0, 0, null);
		}
		finally
		{
			g.dispose();
		}
		return result;
	}

	/** FromFile(path): the image in the file (or at the URL) named. */
	public static Image load(java.lang.String path)
	{
		java.io.File file = new java.io.File(path);
		try
		{
			if (file.isFile())
			{
				try (java.io.InputStream in = new java.io.FileInputStream(file))
				{
					return decode(in);
				}
			}
			java.net.URL url = new java.net.URL(path);
			try (java.io.InputStream in = url.openStream())
			{
				return decode(in);
			}
		}
		catch (java.io.IOException e)
		{
			throw new com.belnevo.sfxnet.internal.FileException(path, e);
		}
	}

	/** FromFile(path). */
	public static Image ae(java.lang.String path)
	{
		return load(path);
	}

	/** Releases the image's cached resources; the pixels stay readable. */
	public void dispose()
	{
		this.image.flush();
	}

	/** Dispose. */
	public void d()
	{
		dispose();
	}

	/** Image <-> java.awt.Image for the public API. */
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
		public static java.awt.Image getAPIObject(Image image)
		{
			return image == null ? null : image.getBufferedImage();
		}

		public static Image getNETObject(java.awt.Image image)
		{
			if (image == null)
			{
				return null;
			}
			return new Bitmap(image instanceof java.awt.image.BufferedImage ? (java.awt.image.BufferedImage)image : toArgb(image));
		}
	}
}
