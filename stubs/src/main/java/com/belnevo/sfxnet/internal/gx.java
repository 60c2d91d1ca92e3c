// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Locked bitmap pixels (.NET System.Drawing.Imaging.BitmapData) in 32bpp ARGB layout: 4 bytes a
 * pixel in the order B, G, R, A, rows of fA() bytes. fz() is the address of the first byte, read
 * and written through nh; Bitmap.a(gx) (UnlockBits) writes the bytes back when the lock allows it.
 */
public class gx extends com.belnevo.sfxnet.System.Object
{
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final int mode;
	private final byte[] bytes;

	/** Copies the rectangle of the image into a byte buffer; mode 1 ReadOnly, 2 WriteOnly, 3 ReadWrite. */
	public gx(java.awt.image.BufferedImage image, int x, int y, int width, int height, int mode)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.mode = mode;
		this.bytes = new byte[width * height * 4];
		int[] row = new int[width];
		for (int r = 0; r < height; r++)
		{
			image.getRGB(x, y + r, width, 1, row, 0, width);
			for (int c = 0; c < width; c++)
			{
				int i = r * width * 4 + c * 4;
				int argb = row[c];
				this.bytes[i] = (byte)argb;
				this.bytes[i + 1] = (byte)(argb >> 8);
				this.bytes[i + 2] = (byte)(argb >> 16);
				this.bytes[i + 3] = (byte)(argb >>> 24);
			}
		}
	}

	/** Writes the buffer back into the image when the lock allows writing. */
	public void unlock(java.awt.image.BufferedImage image)
	{
		if ((this.mode & 2) == 0)
		{
			return;
		}
		int[] row = new int[this.width];
		for (int r = 0; r < this.height; r++)
		{
			for (int c = 0; c < this.width; c++)
			{
				int i = r * this.width * 4 + c * 4;
				row[c] = (this.bytes[i] & 0xFF) | (this.bytes[i + 1] & 0xFF) << 8 | (this.bytes[i + 2] & 0xFF) << 16 | (this.bytes[i + 3] & 0xFF) << 24;
			}
			image.setRGB(this.x, this.y + r, this.width, 1, row, 0, this.width);
		}
	}

	/** Scan0: the address of the first byte. */
	public Pointer fz()
	{
		return new Pointer(this.bytes, 0);
	}

	/** Stride: bytes per row. */
	public int fA()
	{
		return this.width * 4;
	}

	public int getWidth()
	{
		return this.width;
	}

	public int getHeight()
	{
		return this.height;
	}

	/** An address in locked pixel memory. */
	public static class Pointer extends com.belnevo.sfxnet.System.Object
	{
		final byte[] memory;
		final int offset;

		Pointer(byte[] memory, int offset)
		{
			this.memory = memory;
			this.offset = offset;
		}

		/** The address as the byte accessors take it. */
		public Pointer kp()
		{
			return this;
		}
	}
}
