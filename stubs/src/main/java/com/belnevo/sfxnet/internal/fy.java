// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.PointF;

/** A GraphicsPath under the runtime's short names. */
public class fy extends GraphicsPath
{
	public fy()
	{
	}

	/** AddLine(p1, p2). */
	public void a(PointF p1, PointF p2)
	{
		addLine(p1.getX(), p1.getY(), p2.getX(), p2.getY());
	}

	/** AddBezier(p1, p2, p3, p4). */
	public void a(PointF p1, PointF p2, PointF p3, PointF p4)
	{
		addBezier(p1, p2, p3, p4);
	}

	/** AddArc(rect, startAngle, sweepAngle). */
	public void a(ia rect, float startAngle, float sweepAngle)
	{
		addArc(rect, startAngle, sweepAngle);
	}

	/** AddArc(x, y, width, height, startAngle, sweepAngle). */
	public void a(float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		addArc(x, y, width, height, startAngle, sweepAngle);
	}

	/** StartFigure. */
	public void ea()
	{
		startFigure();
	}

	/** CloseFigure. */
	public void eb()
	{
		closeFigure();
	}

	/** Dispose. */
	public void d()
	{
		dispose();
	}

	@Override
	protected GraphicsPath newInstance()
	{
		return new fy();
	}
}
