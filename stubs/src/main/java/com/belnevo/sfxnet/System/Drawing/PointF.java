// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Drawing;

/**
 * A float point (.NET System.Drawing.PointF), a value struct: copy()/gs() copy it,
 * assign()/b()/copyFrom() assign into an existing instance.
 */
public class PointF extends com.belnevo.sfxnet.System.Object
{
	/**
	 * Empty is one shared mutable instance, so calling setX, set or assign on it changes what
	 * every later reader of Empty sees; in .NET, PointF.Empty is a readonly struct field, which
	 * such calls cannot change.
	 */
	public static final PointF Empty = new PointF();
	/** Empty. */
	public static final PointF fS = Empty;

	private float x;
	private float y;

	public PointF()
	{
	}

	public PointF(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public static PointF[] newArray(int length)
	{
		PointF[] result = new PointF[length];
		for (int i = 0; i < length; i++)
		{
			result[i] = new PointF();
		}
		return result;
	}

	public float getX()
	{
		return this.x;
	}

	public void setX(float value)
	{
		this.x = value;
	}

	/** Set X. */
	public void m(float value)
	{
		this.x = value;
	}

	public void assignX(float value)
	{
		this.x = value;
	}

	public float getY()
	{
		return this.y;
	}

	public void setY(float value)
	{
		this.y = value;
	}

	/** Set Y. */
	public void n(float value)
	{
		this.y = value;
	}

	public void assignY(float value)
	{
		this.y = value;
	}

	public void set(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	/** Set(x, y). */
	public void f(float x, float y)
	{
		set(x, y);
	}

	public void setLocation(float x, float y)
	{
		set(x, y);
	}

	public boolean isEmpty()
	{
		return this.x == 0.0F && this.y == 0.0F;
	}

	public PointF copy()
	{
		return new PointF(this.x, this.y);
	}

	public PointF gs()
	{
		return copy();
	}

	public void assign(PointF other)
	{
		this.x = other.x;
		this.y = other.y;
	}

	public void b(PointF other)
	{
		assign(other);
	}

	public void copyFrom(PointF other)
	{
		assign(other);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom(source);
		assign((PointF)source);
		return this;
	}

	@Override
	public boolean Equals(java.lang.Object other)
	{
		return other instanceof PointF && ((PointF)other).x == this.x && ((PointF)other).y == this.y;
	}

	@Override
	public int GetHashCode()
	{
		return java.lang.Float.floatToIntBits(this.x) ^ java.lang.Float.floatToIntBits(this.y);
	}

	@Override
	public java.lang.String ToString()
	{
		return "{X=" + com.belnevo.sfxnet.System.Drawing.SizeF.text(this.x) + ", Y=" + com.belnevo.sfxnet.System.Drawing.SizeF.text(this.y) + "}";
	}
}
