// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;

/** A 3x2 affine matrix (.NET Matrix) under its readable names; see gi. */
public class DrawStyle extends gi
{
	public DrawStyle()
	{
	}

	public DrawStyle(java.awt.geom.AffineTransform transform)
	{
		super(transform);
	}

	public void translate(float dx, float dy)
	{
		translate(dx, dy, 0);
	}

	public void translate(float dx, float dy, int order)
	{
		combine(java.awt.geom.AffineTransform.getTranslateInstance(dx, dy), order);
	}

	public void scale(float sx, float sy, int order)
	{
		combine(java.awt.geom.AffineTransform.getScaleInstance(sx, sy), order);
	}

	/** Rotates clockwise by angle degrees about the origin, prepended. */
	public void rotate(float angle)
	{
		combine(java.awt.geom.AffineTransform.getRotateInstance(Math.toRadians(angle)), 0);
	}

	/** Rotates clockwise by angle degrees about point, prepended. */
	public void rotateAt(float angle, PointF point)
	{
		combine(java.awt.geom.AffineTransform.getRotateInstance(Math.toRadians(angle), point.getX(), point.getY()), 0);
	}

	public void multiply(gi matrix, int order)
	{
		combine(matrix.transform, order);
	}

	/** Transforms the points in place, rounding to the nearest integer. */
	public void transformPoints(Point[] points)
	{
		for (Point p : points)
		{
			java.awt.geom.Point2D r = this.transform.transform(new java.awt.geom.Point2D.Double(p.getX(), p.getY()), null);
			p.set((int)Math.round(r.getX()), (int)Math.round(r.getY()));
		}
	}

	/** A matrix holds no native resources; nothing to release. */
	public void dispose()
	{
	}
}
