// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A 3x2 affine matrix (.NET System.Drawing.Drawing2D.Matrix) under the runtime's short names, over
 * java.awt.geom.AffineTransform. Operations take a MatrixOrder: 0 = Prepend (the new operation is
 * applied first), 1 = Append. DrawStyle adds the readable names.
 */
public class gi extends com.belnevo.sfxnet.System.Object
{
	protected java.awt.geom.AffineTransform transform;

	public gi()
	{
		this.transform = new java.awt.geom.AffineTransform();
	}

	public gi(java.awt.geom.AffineTransform transform)
	{
		this.transform = new java.awt.geom.AffineTransform(transform);
	}

	/** A copy of the matrix as an AffineTransform. */
	public java.awt.geom.AffineTransform toAffineTransform()
	{
		return new java.awt.geom.AffineTransform(this.transform);
	}

	/** Applies op in the given order: 0 prepends it (it is applied first), 1 appends it. */
	protected void combine(java.awt.geom.AffineTransform op, int order)
	{
		if (order == 1)
		{
			this.transform.preConcatenate(op);
		}
		else
		{
			this.transform.concatenate(op);
		}
	}

	/** Elements m11, m12, m21, m22, dx, dy. */
	public float[] eA()
	{
		return new float[] { (float)this.transform.getScaleX(), (float)this.transform.getShearY(), (float)this.transform.getShearX(), (float)this.transform.getScaleY(), (float)this.transform.getTranslateX(), (float)this.transform.getTranslateY() };
	}

	/** IsIdentity. */
	public boolean eB()
	{
		return this.transform.isIdentity();
	}

	/** Scale(sx, sy), prepended. */
	public void b(float sx, float sy)
	{
		combine(java.awt.geom.AffineTransform.getScaleInstance(sx, sy), 0);
	}

	/** Translate(dx, dy), prepended. */
	public void c(float dx, float dy)
	{
		combine(java.awt.geom.AffineTransform.getTranslateInstance(dx, dy), 0);
	}

	@Override
	public boolean Equals(java.lang.Object other)
	{
		return other instanceof gi && ((gi)other).transform.equals(this.transform);
	}

	@Override
	public int GetHashCode()
	{
		return this.transform.hashCode();
	}
}
