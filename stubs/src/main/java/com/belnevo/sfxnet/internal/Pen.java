// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.CustomLineCap;

/**
 * A pen (.NET System.Drawing.Pen): colour or brush, width, line join, caps and dashes; drawn
 * through a java.awt.BasicStroke.
 */
public class Pen extends com.belnevo.sfxnet.System.Object implements hn
{
	private final Color color = new Color();
	private Brush brush;
	private float width;
	private int lineJoin;
	private float miterLimit = 10.0F;
	private int dashStyle;
	private float dashOffset;
	private int startCap;
	private int endCap;
	private CustomLineCap customStartCap;
	private CustomLineCap customEndCap;

	public Pen(Color color)
	{
		this(color, 1.0F);
	}

	public Pen(Color color, float width)
	{
		this.color.assign(color);
		this.width = width;
	}

	public Pen(Brush brush, float width)
	{
		if (brush instanceof SolidBrush)
		{
			this.color.assign(((SolidBrush)brush).getColor());
		}
		else
		{
			this.brush = brush;
		}
		this.width = width;
	}

	public Color gc()
	{
		return this.color.copy();
	}

	/** The pen's brush: a SolidBrush of its colour unless it was made from another brush. */
	public Brush getBrush()
	{
		return this.brush != null ? this.brush : new SolidBrush(this.color);
	}

	public Brush gj()
	{
		return getBrush();
	}

	public float getWidth()
	{
		return this.width;
	}

	public void l(float value)
	{
		this.width = value;
	}

	public int getLineJoin()
	{
		return this.lineJoin;
	}

	public void bc(int value)
	{
		this.lineJoin = value;
	}

	public float getMiterLimit()
	{
		return this.miterLimit;
	}

	public float gd()
	{
		return this.dashOffset;
	}

	public int getDashStyle()
	{
		return this.dashStyle;
	}

	public void setDashStyle(int value)
	{
		this.dashStyle = value;
	}

	public int ge()
	{
		return getDashStyle();
	}

	public float[] gi()
	{
		switch (this.dashStyle)
		{
			case 1:
				return new float[] { 3.0F, 1.0F };
			case 2:
				return new float[] { 1.0F, 1.0F };
			case 3:
				return new float[] { 3.0F, 1.0F, 1.0F, 1.0F };
			case 4:
				return new float[] { 3.0F, 1.0F, 1.0F, 1.0F, 1.0F, 1.0F };
			default:
				return new float[0];
		}
	}

	public int gf()
	{
		return this.startCap;
	}

	public int getEndCap()
	{
		return this.endCap;
	}

	public CustomLineCap gg()
	{
		return this.customStartCap;
	}

	public CustomLineCap gh()
	{
		return this.customEndCap;
	}

	public java.awt.Stroke toStroke()
	{
		int cap;
		// Only the start cap sets the stroke's cap, so both ends of a line get it, unlike .NET,
		// where each end takes its own start or end cap; custom caps are not drawn here.
		switch (this.startCap)
		{
			case 1:
				cap = java.awt.BasicStroke.CAP_SQUARE;
				break;
			case 2:
				cap = java.awt.BasicStroke.CAP_ROUND;
				break;
			default:
				cap = java.awt.BasicStroke.CAP_BUTT;
				break;
		}
		int join;
		switch (this.lineJoin)
		{
			case 1:
				join = java.awt.BasicStroke.JOIN_BEVEL;
				break;
			case 2:
				join = java.awt.BasicStroke.JOIN_ROUND;
				break;
			default:
				join = java.awt.BasicStroke.JOIN_MITER;
				break;
		}
		float w = this.width;
		float[] dash = null;
		if (this.dashStyle != 0)
		{
			float unit = Math.max(w, 1.0F);
			float[] pattern = gi();
			if (pattern.length > 0)
			{
				dash = new float[pattern.length];
				for (int i = 0; i < pattern.length; i++)
				{
					dash[i] = pattern[i] * unit;
				}
			}
		}
		return new java.awt.BasicStroke(w, cap, join, Math.max(1.0F, this.miterLimit), dash, this.dashOffset * Math.max(w, 1.0F));
	}

	public java.awt.Paint toPaint()
	{
		return this.brush != null ? this.brush.toPaint() : this.color.toAwtColor();
	}

	public com.belnevo.sfxnet.System.Object Clone()
	{
		return (com.belnevo.sfxnet.System.Object)_memberwiseClone();
	}

	/** A pen holds no native resources; nothing to release. */
	public void dispose()
	{
	}

	/** Dispose. */
	public void d()
	{
		dispose();
	}
}
