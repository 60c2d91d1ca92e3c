// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Drawing;

/**
 * An integer rectangle (.NET System.Drawing.Rectangle), a value struct: copy()/gK() copy it,
 * assign()/g()/copyFrom() assign into an existing instance.
 */
public class Rectangle extends com.belnevo.sfxnet.System.Object
{
	/**
	 * Empty, EMPTY and gq are one shared mutable instance, so a setter, inflate or offset called
	 * on any of them changes what all three return. In .NET, Rectangle.Empty is a struct value
	 * that is handed out as a copy.
	 */
	public static final Rectangle Empty = new Rectangle();
	public static final Rectangle EMPTY = Empty;
	/** Empty. */
	public static final Rectangle gq = Empty;

	private int x;
	private int y;
	private int width;
	private int height;

	public Rectangle()
	{
	}

	public Rectangle(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public Rectangle(Point location, Size size)
	{
		this(location.getX(), location.getY(), size.getWidth(), size.getHeight());
	}

	public int getX()
	{
		return this.x;
	}

	public void setX(int value)
	{
		this.x = value;
	}

	/** Set X. */
	public void bd(int value)
	{
		this.x = value;
	}

	public int getY()
	{
		return this.y;
	}

	public void setY(int value)
	{
		this.y = value;
	}

	/** Set Y. */
	public void be(int value)
	{
		this.y = value;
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

	public int getLeft()
	{
		return this.x;
	}

	public int getTop()
	{
		return this.y;
	}

	public int getRight()
	{
		return this.x + this.width;
	}

	public int getBottom()
	{
		return this.y + this.height;
	}

	public Point getLocation()
	{
		return new Point(this.x, this.y);
	}

	/** Location. */
	public Point gJ()
	{
		return getLocation();
	}

	public void setLocation(Point value)
	{
		this.x = value.getX();
		this.y = value.getY();
	}

	public Size getSize()
	{
		return new Size(this.width, this.height);
	}

	/** Size. */
	public Size fx()
	{
		return getSize();
	}

	public void setSize(Size value)
	{
		this.width = value.getWidth();
		this.height = value.getHeight();
	}

	public void set(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setBounds(int x, int y, int width, int height)
	{
		set(x, y, width, height);
	}

	public boolean isEmpty()
	{
		return this.x == 0 && this.y == 0 && this.width == 0 && this.height == 0;
	}

	public boolean contains(Point point)
	{
		return this.x <= point.getX() && point.getX() < this.x + this.width && this.y <= point.getY() && point.getY() < this.y + this.height;
	}

	public void inflate(int dx, int dy)
	{
		this.x -= dx;
		this.y -= dy;
		this.width += 2 * dx;
		this.height += 2 * dy;
	}

	public void offset(int dx, int dy)
	{
		this.x += dx;
		this.y += dy;
	}

	public Rectangle copy()
	{
		return new Rectangle(this.x, this.y, this.width, this.height);
	}

	public Rectangle gK()
	{
		return copy();
	}

	public void assign(Rectangle other)
	{
		set(other.x, other.y, other.width, other.height);
	}

	public void g(Rectangle other)
	{
		assign(other);
	}

	public void copyFrom(Rectangle other)
	{
		assign(other);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom(source);
		assign((Rectangle)source);
		return this;
	}

	@Override
	public boolean Equals(java.lang.Object other)
	{
		if (!(other instanceof Rectangle))
		{
			return false;
		}
		Rectangle r = (Rectangle)other;
		return r.x == this.x && r.y == this.y && r.width == this.width && r.height == this.height;
	}

	@Override
	public int GetHashCode()
	{
		return this.x ^ ((this.y << 13) | (this.y >>> 19)) ^ ((this.width << 26) | (this.width >>> 6)) ^ ((this.height << 7) | (this.height >>> 25));
	}

	@Override
	public java.lang.String ToString()
	{
		return "{X=" + this.x + ",Y=" + this.y + ",Width=" + this.width + ",Height=" + this.height + "}";
	}
}
