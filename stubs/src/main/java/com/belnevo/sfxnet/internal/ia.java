// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Rectangle;

/**
 * A float rectangle (.NET System.Drawing.RectangleF) under the runtime's short names, a value
 * struct: gS() copies it, f() assigns into an existing instance. RectangleF adds the readable names.
 */
public class ia extends com.belnevo.sfxnet.System.Object
{
	/** Empty. */
	public static final RectangleF gr = new RectangleF();

	protected float x;
	protected float y;
	protected float width;
	protected float height;

	public ia()
	{
	}

	public ia(float x, float y, float width, float height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** A Rectangle as a float rectangle. */
	public static RectangleF h(Rectangle rect)
	{
		return new RectangleF(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	public float getX()
	{
		return this.x;
	}

	/** Set X. */
	public void m(float value)
	{
		this.x = value;
	}

	public float getY()
	{
		return this.y;
	}

	/** Set Y. */
	public void n(float value)
	{
		this.y = value;
	}

	public float getWidth()
	{
		return this.width;
	}

	public void setWidth(float value)
	{
		this.width = value;
	}

	public float getHeight()
	{
		return this.height;
	}

	public void setHeight(float value)
	{
		this.height = value;
	}

	/** Left. */
	public float gN()
	{
		return this.x;
	}

	/** Top. */
	public float gR()
	{
		return this.y;
	}

	/** Right. */
	public float gP()
	{
		return this.x + this.width;
	}

	/** Bottom. */
	public float gM()
	{
		return this.y + this.height;
	}

	/** Location. */
	public PointF gO()
	{
		return new PointF(this.x, this.y);
	}

	/** Set all four values. */
	public void d(float x, float y, float width, float height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** Offset(dx, dy). */
	public void h(float dx, float dy)
	{
		this.x += dx;
		this.y += dy;
	}

	/** IsEmpty: no positive width or height. */
	public boolean dm()
	{
		return this.width <= 0.0F || this.height <= 0.0F;
	}

	/** Assign from another rectangle. */
	public void f(ia other)
	{
		d(other.x, other.y, other.width, other.height);
	}

	/** Struct copy (as a RectangleF, so it fits the readable name as well). */
	public RectangleF gS()
	{
		return new RectangleF(this.x, this.y, this.width, this.height);
	}

	public java.awt.geom.Rectangle2D.Float toAwt()
	{
		return new java.awt.geom.Rectangle2D.Float(this.x, this.y, this.width, this.height);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom(source);
		f((ia)source);
		return this;
	}

	@Override
	public boolean Equals(java.lang.Object other)
	{
		if (!(other instanceof ia))
		{
			return false;
		}
		ia r = (ia)other;
		return r.x == this.x && r.y == this.y && r.width == this.width && r.height == this.height;
	}

	@Override
	public int GetHashCode()
	{
		return java.lang.Float.floatToIntBits(this.x) ^ java.lang.Float.floatToIntBits(this.y) * 31 ^ java.lang.Float.floatToIntBits(this.width) * 961 ^ java.lang.Float.floatToIntBits(this.height) * 29791;
	}

	@Override
	public java.lang.String ToString()
	{
		return "{X=" + this.x + ",Y=" + this.y + ",Width=" + this.width + ",Height=" + this.height + "}";
	}
}
