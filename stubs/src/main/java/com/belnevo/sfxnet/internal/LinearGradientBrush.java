// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Rectangle;

/**
 * A linear gradient brush (.NET System.Drawing.Drawing2D.LinearGradientBrush), painted through
 * java.awt.LinearGradientPaint. WrapMode: 0 Tile (the default), 1-3 TileFlip*, 4 Clamp.
 */
public class LinearGradientBrush extends com.belnevo.sfxnet.System.Drawing.Brush implements ge
{
	private final PointF start;
	private final PointF end;
	private final ia rectangle;
	private final Color[] linearColors;
	private fv interpolationColors;
	private int wrapMode;
	private final DrawStyle transform = new DrawStyle();

	/** Mode: 0 Horizontal, 1 Vertical, 2 ForwardDiagonal, 3 BackwardDiagonal. */
	public LinearGradientBrush(Rectangle rect, Color color1, Color color2, int mode)
	{
		float x = rect.getX();
		float y = rect.getY();
		float w = rect.getWidth();
		float h = rect.getHeight();
		this.rectangle = new ia(x, y, w, h);
		switch (mode)
		{
			case 1:
				this.start = new PointF(x, y);
				this.end = new PointF(x, y + h);
				break;
			case 2:
				this.start = new PointF(x, y);
				this.end = new PointF(x + w, y + h);
				break;
			case 3:
				this.start = new PointF(x + w, y);
				this.end = new PointF(x, y + h);
				break;
			default:
				this.start = new PointF(x, y);
				this.end = new PointF(x + w, y);
				break;
		}
		this.linearColors = new Color[] { color1.copy(), color2.copy() };
	}

	/** The gradient runs from point1 to point2. */
	public LinearGradientBrush(PointF point1, PointF point2, Color color1, Color color2)
	{
		this.start = point1.copy();
		this.end = point2.copy();
		float w = Math.abs(point2.getX() - point1.getX());
		float h = Math.abs(point2.getY() - point1.getY());
		float x = Math.min(point1.getX(), point2.getX());
		float y = Math.min(point1.getY(), point2.getY());
		// a line along one axis gets a square extent centred on it
		if (w == 0.0F)
		{
			w = h;
			x -= h / 2.0F;
		}
		else if (h == 0.0F)
		{
			h = w;
			y -= w / 2.0F;
		}
		this.rectangle = new ia(x, y, w, h);
		this.linearColors = new Color[] { color1.copy(), color2.copy() };
	}

	public void setInterpolationColors(fv value)
	{
		this.interpolationColors = value;
	}

	public void setWrapMode(int value)
	{
		this.wrapMode = value;
	}

	public void setTransform(gi value)
	{
		this.transform.transform = value.toAffineTransform();
	}

	public fu em()
	{
		return this.interpolationColors != null ? null : new fu(new float[] { 1.0F }, new float[] { 0.0F });
	}

	public fv en()
	{
		return this.interpolationColors;
	}

	public Color[] eo()
	{
		return new Color[] { this.linearColors[0].copy(), this.linearColors[1].copy() };
	}

	public ia ep()
	{
		return this.rectangle.gS();
	}

	public gi eq()
	{
		return new DrawStyle(this.transform.transform);
	}

	@Override
	public java.awt.Paint toPaint()
	{
		fv.Stops stops = this.interpolationColors != null
			? new fv.Stops(this.interpolationColors.dO(), this.interpolationColors.getPositions())
			: new fv.Stops(this.linearColors, new float[] { 0.0F, 1.0F });
		java.awt.MultipleGradientPaint.CycleMethod cycle = this.wrapMode == 4 ? java.awt.MultipleGradientPaint.CycleMethod.NO_CYCLE
			: this.wrapMode == 0 ? java.awt.MultipleGradientPaint.CycleMethod.REPEAT : java.awt.MultipleGradientPaint.CycleMethod.REFLECT;
		java.awt.geom.Point2D.Float p1 = new java.awt.geom.Point2D.Float(this.start.getX(), this.start.getY());
		java.awt.geom.Point2D.Float p2 = new java.awt.geom.Point2D.Float(this.end.getX(), this.end.getY());
		// Where the two ends coincide (a zero-width rectangle in mode 0, or two equal points),
		// this stub paints the last stop's colour solid. GDI+ refuses such a brush when it is
		// built: ArgumentException for a rectangle with zero width or height, and
		// OutOfMemoryException for equal points.
		if (p1.equals(p2))
		{
			return stops.colors[stops.colors.length - 1];
		}
		return new java.awt.LinearGradientPaint(p1, p2, stops.fractions, stops.colors, cycle, java.awt.MultipleGradientPaint.ColorSpaceType.SRGB, this.transform.toAffineTransform());
	}
}
