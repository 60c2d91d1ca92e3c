// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.PointF;

/**
 * A gradient from the outline of a path to its centre point (.NET PathGradientBrush), painted as a
 * radial gradient over the ellipse that the path's bounds enclose (java.awt.RadialGradientPaint).
 * Interpolation positions run from the outline (0) to the centre (1).
 */
public class PathGradientBrush extends com.belnevo.sfxnet.System.Drawing.Brush implements gl
{
	private final ia rectangle;
	private final PointF centerPoint;
	private final Color centerColor = Color.fromArgb(255, 255, 255, 255);
	private final Color[] surroundColors = new Color[] { Color.fromArgb(255, 255, 255, 255) };
	private fv interpolationColors;
	private final DrawStyle transform = new DrawStyle();

	public PathGradientBrush(GraphicsPath path)
	{
		this.rectangle = path.getBounds();
		this.centerPoint = new PointF(this.rectangle.getX() + this.rectangle.getWidth() / 2.0F, this.rectangle.getY() + this.rectangle.getHeight() / 2.0F);
	}

	public void setCenterPoint(PointF value)
	{
		this.centerPoint.assign(value);
	}

	/** InterpolationColors. */
	public void setBlend(fv value)
	{
		this.interpolationColors = value;
	}

	/** Multiplies the brush transform by the style matrix (prepended). */
	public void applyStyle(gi style)
	{
		this.transform.multiply(style, 0);
	}

	public Color eI()
	{
		return this.centerColor.copy();
	}

	public PointF eJ()
	{
		return this.centerPoint.copy();
	}

	public Color[] eK()
	{
		Color[] result = new Color[this.surroundColors.length];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = this.surroundColors[i].copy();
		}
		return result;
	}

	public fu em()
	{
		return this.interpolationColors != null ? null : new fu(new float[] { 1.0F }, new float[] { 0.0F });
	}

	public fv en()
	{
		return this.interpolationColors;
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
		float w = this.rectangle.getWidth();
		float h = this.rectangle.getHeight();
		if (w <= 0.0F || h <= 0.0F)
		{
			return this.centerColor.toAwtColor();
		}
		fv.Stops stops;
		if (this.interpolationColors != null)
		{
			// outline-to-centre positions become centre-to-outline fractions
			Color[] colors = this.interpolationColors.dO();
			float[] positions = this.interpolationColors.getPositions();
			int n = Math.min(colors.length, positions.length);
			Color[] reversedColors = new Color[n];
			float[] fractions = new float[n];
			for (int i = 0; i < n; i++)
			{
				reversedColors[i] = colors[n - 1 - i];
				fractions[i] = 1.0F - positions[n - 1 - i];
			}
			stops = new fv.Stops(reversedColors, fractions);
		}
		else
		{
			stops = new fv.Stops(new Color[] { this.centerColor, this.surroundColors[0] }, new float[] { 0.0F, 1.0F });
		}
		// a circle of radius w/2 about the rectangle's centre, squeezed to the ellipse's height
		float cx = this.rectangle.getX() + w / 2.0F;
		float cy = this.rectangle.getY() + h / 2.0F;
		java.awt.geom.AffineTransform at = this.transform.toAffineTransform();
		at.translate(cx, cy);
		at.scale(1.0, h / w);
		at.translate(-cx, -cy);
		java.awt.geom.Point2D.Float center = new java.awt.geom.Point2D.Float(cx, cy);
		java.awt.geom.Point2D.Float focus = new java.awt.geom.Point2D.Float(this.centerPoint.getX(), cy + (this.centerPoint.getY() - cy) * w / h);
		return new java.awt.RadialGradientPaint(center, w / 2.0F, focus, stops.fractions, stops.colors, java.awt.MultipleGradientPaint.CycleMethod.NO_CYCLE, java.awt.MultipleGradientPaint.ColorSpaceType.SRGB, at);
	}
}
