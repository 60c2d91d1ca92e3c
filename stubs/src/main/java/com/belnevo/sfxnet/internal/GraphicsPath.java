// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.PointF;

/**
 * A path of figures (.NET System.Drawing.Drawing2D.GraphicsPath) kept the .NET way: points with a
 * type each (0 start, 1 line, 3 bezier; 0x80 closes the figure). Arcs and ellipses are stored as
 * bezier curves. Fill mode is alternate. toShape() gives the java.awt.geom form.
 */
public class GraphicsPath extends com.belnevo.sfxnet.System.Object
{
	protected final java.util.ArrayList<PointF> points = new java.util.ArrayList<>();
	protected final java.util.ArrayList<java.lang.Short> types = new java.util.ArrayList<>();
	/** The next point added starts a new figure. */
	protected boolean newFigure = true;

	public GraphicsPath()
	{
	}

	public GraphicsPath(PointF[] points, short[] types)
	{
		for (int i = 0; i < points.length; i++)
		{
			this.points.add(points[i].copy());
			this.types.add(types[i]);
		}
	}

	public int getPointCount()
	{
		return this.points.size();
	}

	public PointF[] getPathPoints()
	{
		PointF[] result = new PointF[this.points.size()];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = this.points.get(i).copy();
		}
		return result;
	}

	public short[] getPathTypes()
	{
		short[] result = new short[this.types.size()];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = this.types.get(i);
		}
		return result;
	}

	/** PathPoints under its short name. */
	public PointF[] dX()
	{
		return getPathPoints();
	}

	/** PathTypes under its short name. */
	public short[] dY()
	{
		return getPathTypes();
	}

	/** Adds a point that continues the current figure, or starts a new one. */
	protected void addPoint(float x, float y, int type)
	{
		if (this.newFigure)
		{
			type = 0;
			this.newFigure = false;
		}
		this.points.add(new PointF(x, y));
		this.types.add((short)type);
	}

	public void addLine(float x1, float y1, float x2, float y2)
	{
		addPoint(x1, y1, 1);
		addPoint(x2, y2, 1);
	}

	/** Adds the segments of a java.awt.geom path (lines and cubic curves) to the current figure. */
	protected void addSegments(java.awt.geom.PathIterator it, boolean connect)
	{
		float[] c = new float[6];
		boolean first = true;
		for (; !it.isDone(); it.next())
		{
			switch (it.currentSegment(c))
			{
				case java.awt.geom.PathIterator.SEG_MOVETO:
					if (!first || !connect)
					{
						this.newFigure = true;
					}
					addPoint(c[0], c[1], 1);
					break;
				case java.awt.geom.PathIterator.SEG_LINETO:
					addPoint(c[0], c[1], 1);
					break;
				case java.awt.geom.PathIterator.SEG_QUADTO:
				{
					PointF last = this.points.get(this.points.size() - 1);
					addPoint(last.getX() + 2.0F / 3.0F * (c[0] - last.getX()), last.getY() + 2.0F / 3.0F * (c[1] - last.getY()), 3);
					addPoint(c[2] + 2.0F / 3.0F * (c[0] - c[2]), c[3] + 2.0F / 3.0F * (c[1] - c[3]), 3);
					addPoint(c[2], c[3], 3);
					break;
				}
				case java.awt.geom.PathIterator.SEG_CUBICTO:
					addPoint(c[0], c[1], 3);
					addPoint(c[2], c[3], 3);
					addPoint(c[4], c[5], 3);
					break;
				case java.awt.geom.PathIterator.SEG_CLOSE:
					closeFigure();
					break;
				default:
					break;
			}
			first = false;
		}
	}

	/** Adds the arc of the ellipse in rect from startAngle sweeping sweepAngle (degrees, clockwise). */
	public void addArc(ia rect, float startAngle, float sweepAngle)
	{
		addArc(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
	}

	public void addArc(float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		java.awt.geom.Arc2D.Float arc = new java.awt.geom.Arc2D.Float(x, y, width, height, -startAngle, -sweepAngle, java.awt.geom.Arc2D.OPEN);
		addSegments(arc.getPathIterator(null), true);
	}

	public void addEllipse(float x, float y, float width, float height)
	{
		this.newFigure = true;
		addSegments(new java.awt.geom.Ellipse2D.Float(x, y, width, height).getPathIterator(null), false);
		closeFigure();
	}

	public void addRectangle(ia rect)
	{
		this.newFigure = true;
		addPoint(rect.getX(), rect.getY(), 0);
		addPoint(rect.gP(), rect.getY(), 1);
		addPoint(rect.gP(), rect.gM(), 1);
		addPoint(rect.getX(), rect.gM(), 1);
		closeFigure();
	}

	public void addBezier(PointF p1, PointF p2, PointF p3, PointF p4)
	{
		addPoint(p1.getX(), p1.getY(), 1);
		addPoint(p2.getX(), p2.getY(), 3);
		addPoint(p3.getX(), p3.getY(), 3);
		addPoint(p4.getX(), p4.getY(), 3);
	}

	/** Ends the current figure without closing it. */
	public void startFigure()
	{
		this.newFigure = true;
	}

	public void closeFigure()
	{
		int last = this.types.size() - 1;
		if (last >= 0)
		{
			this.types.set(last, (short)(this.types.get(last) | 0x80));
		}
		this.newFigure = true;
	}

	/** The path as a java.awt.geom shape (alternate fill). */
	public java.awt.geom.Path2D.Float toShape()
	{
		java.awt.geom.Path2D.Float path = new java.awt.geom.Path2D.Float(java.awt.geom.Path2D.WIND_EVEN_ODD);
		int n = this.points.size();
		for (int i = 0; i < n; i++)
		{
			int type = this.types.get(i);
			PointF p = this.points.get(i);
			switch (type & 7)
			{
				case 0:
					path.moveTo(p.getX(), p.getY());
					break;
				case 3:
					if (i + 2 < n)
					{
						PointF p2 = this.points.get(i + 1);
						PointF p3 = this.points.get(i + 2);
						path.curveTo(p.getX(), p.getY(), p2.getX(), p2.getY(), p3.getX(), p3.getY());
						i += 2;
						type = this.types.get(i);
					}
					break;
				default:
					path.lineTo(p.getX(), p.getY());
					break;
			}
			if ((type & 0x80) != 0)
			{
				path.closePath();
			}
		}
		return path;
	}

	/** Replaces the points with their transforms. */
	public void transform(gi matrix)
	{
		java.awt.geom.AffineTransform at = matrix.toAffineTransform();
		for (PointF p : this.points)
		{
			java.awt.geom.Point2D r = at.transform(new java.awt.geom.Point2D.Float(p.getX(), p.getY()), null);
			p.set((float)r.getX(), (float)r.getY());
		}
	}

	/** Transforms the path and turns its curves into line segments no farther than flatness from them. */
	public void flatten(gi matrix, float flatness)
	{
		java.awt.geom.Path2D.Float shape = toShape();
		this.points.clear();
		this.types.clear();
		this.newFigure = true;
		addSegments(new java.awt.geom.FlatteningPathIterator(shape.getPathIterator(matrix.toAffineTransform()), flatness), false);
	}

	public RectangleF getBounds()
	{
		if (this.points.isEmpty())
		{
			return new RectangleF();
		}
		java.awt.geom.Rectangle2D r = toShape().getBounds2D();
		return new RectangleF((float)r.getX(), (float)r.getY(), (float)r.getWidth(), (float)r.getHeight());
	}

	public com.belnevo.sfxnet.System.Object Clone()
	{
		GraphicsPath copy = newInstance();
		for (int i = 0; i < this.points.size(); i++)
		{
			copy.points.add(this.points.get(i).copy());
			copy.types.add(this.types.get(i));
		}
		copy.newFigure = this.newFigure;
		return copy;
	}

	/** An empty path of this class, for Clone. */
	protected GraphicsPath newInstance()
	{
		return new GraphicsPath();
	}

	/** A path holds no native resources; nothing to release. */
	public void dispose()
	{
	}
}
