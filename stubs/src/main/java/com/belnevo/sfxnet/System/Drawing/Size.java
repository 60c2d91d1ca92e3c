// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Drawing;

/**
 * An integer size (.NET System.Drawing.Size), a value struct: copy()/gX() copy it,
 * assign()/b()/copyFrom() assign into an existing instance.
 */
public class Size extends com.belnevo.sfxnet.System.Object
{
	/**
	 * EMPTY is one shared mutable instance, so setWidth or assign on it changes it for every later
	 * reader. In .NET, Size.Empty yields a fresh struct copy.
	 */
	public static final Size EMPTY = new Size();

	private int width;
	private int height;

	public Size()
	{
	}

	public Size(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public int getWidth()
	{
		return this.width;
	}

	public void setWidth(int value)
	{
		this.width = value;
	}

	public int getHeight()
	{
		return this.height;
	}

	public void setHeight(int value)
	{
		this.height = value;
	}

	public void setSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public boolean isEmpty()
	{
		return this.width == 0 && this.height == 0;
	}

	/** The size as a SizeF. */
	public static SizeF toSizeF(Size size)
	{
		return new SizeF(size.width, size.height);
	}

	public Size copy()
	{
		return new Size(this.width, this.height);
	}

	public Size gX()
	{
		return copy();
	}

	public void assign(Size other)
	{
		this.width = other.width;
		this.height = other.height;
	}

	public void b(Size other)
	{
		assign(other);
	}

	public void copyFrom(Size other)
	{
		assign(other);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom(source);
		assign((Size)source);
		return this;
	}

	@Override
	public boolean Equals(java.lang.Object other)
	{
		return other instanceof Size && ((Size)other).width == this.width && ((Size)other).height == this.height;
	}

	@Override
	public int GetHashCode()
	{
		return this.width ^ this.height;
	}

	@Override
	public java.lang.String ToString()
	{
		return "{Width=" + this.width + ", Height=" + this.height + "}";
	}

	/** Size <-> java.awt.Dimension for the public API. */
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
		public static java.awt.Dimension getAPIObject(Size size)
		{
			return size == null ? null : new java.awt.Dimension(size.width, size.height);
		}

		public static Size getNETObject(java.awt.Dimension dimension)
		{
			return dimension == null ? new Size() : new Size(dimension.width, dimension.height);
		}
	}
}
