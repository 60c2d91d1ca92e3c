// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Drawing;

/**
 * An integer point (.NET System.Drawing.Point), a value struct: copy()/gq() copy it,
 * assign()/e()/copyFrom()/set() assign into an existing instance.
 */
public class Point extends com.belnevo.sfxnet.System.Object
{
	/**
	 * Empty is one shared mutable instance, so calling a setter, offset or assign on it changes
	 * what every later reader of Empty sees; in .NET, Empty is a readonly struct field, which such
	 * calls cannot change.
	 */
	public static final Point Empty = new Point();
	/** Empty. */
	public static final Point fR = Empty;

	private int x;
	private int y;

	public Point()
	{
	}

	public Point(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public static Point[] newArray(int length)
	{
		Point[] result = new Point[length];
		for (int i = 0; i < length; i++)
		{
			result[i] = new Point();
		}
		return result;
	}

	public int getX()
	{
		return this.x;
	}

	public void setX(int value)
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

	public void set(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	/** Set(x, y). */
	public void d(int x, int y)
	{
		set(x, y);
	}

	public void setLocation(int x, int y)
	{
		set(x, y);
	}

	public void offset(int dx, int dy)
	{
		this.x += dx;
		this.y += dy;
	}

	public boolean isEmpty()
	{
		return this.x == 0 && this.y == 0;
	}

	/** IsEmpty. */
	public boolean dm()
	{
		return isEmpty();
	}

	/** The point as a PointF. */
	public static PointF toPointF(Point point)
	{
		return new PointF(point.x, point.y);
	}

	/** Point to PointF conversion. */
	public static PointF d(Point point)
	{
		return toPointF(point);
	}

	public Point copy()
	{
		return new Point(this.x, this.y);
	}

	public Point gq()
	{
		return copy();
	}

	public void assign(Point other)
	{
		this.x = other.x;
		this.y = other.y;
	}

	public void e(Point other)
	{
		assign(other);
	}

	public void copyFrom(Point other)
	{
		assign(other);
	}

	public void set(Point other)
	{
		assign(other);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom(source);
		assign((Point)source);
		return this;
	}

	@Override
	public boolean Equals(java.lang.Object other)
	{
		return other instanceof Point && ((Point)other).x == this.x && ((Point)other).y == this.y;
	}

	@Override
	public int GetHashCode()
	{
		return this.x ^ this.y;
	}

	@Override
	public java.lang.String ToString()
	{
		return "{X=" + this.x + ",Y=" + this.y + "}";
	}
}
