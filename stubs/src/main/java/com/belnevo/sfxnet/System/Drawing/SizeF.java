// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Drawing;

/**
 * A float size (.NET System.Drawing.SizeF), a value struct: copy()/ha() copy it,
 * assign()/b() assign into an existing instance.
 */
public class SizeF extends com.belnevo.sfxnet.System.Object
{
	public static final SizeF Empty = new SizeF();
	public static final SizeF EMPTY = Empty;
	/** Empty. */
	public static final SizeF gw = Empty;

	private float width;
	private float height;

	public SizeF()
	{
	}

	public SizeF(float width, float height)
	{
		this.width = width;
		this.height = height;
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

	/** Set(width, height). */
	public void f(float width, float height)
	{
		this.width = width;
		this.height = height;
	}

	public boolean isEmpty()
	{
		return this.width == 0.0F && this.height == 0.0F;
	}

	/** The size with both values truncated to integers. */
	public Size toSize()
	{
		return new Size((int)this.width, (int)this.height);
	}

	public SizeF copy()
	{
		return new SizeF(this.width, this.height);
	}

	public SizeF ha()
	{
		return copy();
	}

	public SizeF duplicate()
	{
		return copy();
	}

	public void assign(SizeF other)
	{
		this.width = other.width;
		this.height = other.height;
	}

	public void b(SizeF other)
	{
		assign(other);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom(source);
		assign((SizeF)source);
		return this;
	}

	@Override
	public boolean Equals(java.lang.Object other)
	{
		return other instanceof SizeF && ((SizeF)other).width == this.width && ((SizeF)other).height == this.height;
	}

	@Override
	public int GetHashCode()
	{
		return java.lang.Float.floatToIntBits(this.width) ^ java.lang.Float.floatToIntBits(this.height);
	}

	@Override
	public java.lang.String ToString()
	{
		return "{Width=" + text(this.width) + ", Height=" + text(this.height) + "}";
	}

	/** A float in the invariant .NET style: "10", "1.5". */
	static java.lang.String text(float value)
	{
		if (java.lang.Float.isNaN(value) || java.lang.Float.isInfinite(value))
		{
			return java.lang.Float.toString(value);
		}
		return new java.math.BigDecimal(java.lang.Float.toString(value)).stripTrailingZeros().toPlainString();
	}
}
