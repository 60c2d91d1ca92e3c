// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.SizeF;

/**
 * A float rectangle (.NET System.Drawing.RectangleF) under its readable names; the runtime's short
 * names are inherited from ia. A value struct: copy() copies it, assign()/copyFrom()/set() assign
 * into an existing instance.
 */
public class RectangleF extends ia
{
	public static final RectangleF Empty = new RectangleF();
	public static final RectangleF EMPTY = Empty;

	public RectangleF()
	{
	}

	public RectangleF(float x, float y, float width, float height)
	{
		super(x, y, width, height);
	}

	public RectangleF(PointF location, SizeF size)
	{
		super(location.getX(), location.getY(), size.getWidth(), size.getHeight());
	}

	public static RectangleF fromRectangle(Rectangle rect)
	{
		return new RectangleF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	public void setX(float value)
	{
		this.x = value;
	}

	public void setY(float value)
	{
		this.y = value;
	}

	public float getLeft()
	{
		return this.x;
	}

	public float getTop()
	{
		return this.y;
	}

	public float getRight()
	{
		return this.x + this.width;
	}

	public float getBottom()
	{
		return this.y + this.height;
	}

	public PointF getLocation()
	{
		return new PointF(this.x, this.y);
	}

	public void setLocation(PointF value)
	{
		this.x = value.getX();
		this.y = value.getY();
	}

	public SizeF getSize()
	{
		return new SizeF(this.width, this.height);
	}

	public void setSize(SizeF value)
	{
		this.width = value.getWidth();
		this.height = value.getHeight();
	}

	public void setBounds(float x, float y, float width, float height)
	{
		d(x, y, width, height);
	}

	public boolean isEmpty()
	{
		return dm();
	}

	public void inflate(float dx, float dy)
	{
		this.x -= dx;
		this.y -= dy;
		this.width += 2 * dx;
		this.height += 2 * dy;
	}

	public void offset(float dx, float dy)
	{
		h(dx, dy);
	}

	public void offset(PointF amount)
	{
		h(amount.getX(), amount.getY());
	}

	/** Moves the rectangle by a resolved layout offset. */
	public void applyLayout(PointF offset)
	{
		offset(offset);
	}

	/** The size with both values truncated to integers. */
	public com.belnevo.sfxnet.System.Drawing.Size toSize()
	{
		return new com.belnevo.sfxnet.System.Drawing.Size((int)this.width, (int)this.height);
	}

	public RectangleF copy()
	{
		return new RectangleF(this.x, this.y, this.width, this.height);
	}

	public void assign(ia other)
	{
		f(other);
	}

	public void copyFrom(ia other)
	{
		f(other);
	}

	public void set(ia other)
	{
		f(other);
	}
}
