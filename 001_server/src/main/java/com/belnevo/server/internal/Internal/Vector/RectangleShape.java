/*
 * Paints a rectangle, optionally with elliptical rounded corners whose radii come from RadiusX and
 * RadiusY. paint first limits the radii to half the bounds on each axis. If either limited radius
 * is zero or less, it draws a plain rectangle, or a single line when the bounds have zero height
 * or width. Otherwise it builds a closed path of four quarter arcs joined by straight edges and
 * fills and outlines that path in one call.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.IntState;
import com.belnevo.server.internal.SvgPathGeometry;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.RectangleF;

public final class RectangleShape extends Shape
{
	private SizeF radius = new SizeF();

	public RectangleShape()
	{
		super(0);
		this.radius.b(SizeF.gw);
	}

	private SizeF clampRadius(RectangleF bounds)
	{
		// Each axis is capped on its own at half the bounds; for example radii 30 and 30 on bounds
		// 40 wide and 100 tall become 20 and 30.
		SizeF radius = this.radius.ha();
		if (radius.getWidth() * 2 > bounds.getWidth())
			radius.setWidth(bounds.getWidth() / 2);
		if (radius.getHeight() * 2 > bounds.getHeight())
			radius.setHeight(bounds.getHeight() / 2);
		return radius;
	}

	@Override
    public void paint(IGraphicsEx g, RectangleF bounds, Brush brush, Pen pen, IntState flags)
    {
		SizeF radius = this.clampRadius(bounds.copy()).ha();
		// A zero or negative radius on either axis falls back to square corners.
		if (radius.getWidth() <= 0 || radius.getHeight() <= 0)
		{
			if (brush != null)
			{
				if (pen != null)
				{
					// With both brush and pen, a rectangle 1 unit wide or tall is drawn with the
					// pen alone, since its outline already covers the whole shape.
					g.fillRectangle(bounds.getHeight() == 1 || bounds.getWidth() == 1 ? null : brush, pen, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
				}
				else
				{
					// With a brush but no pen, the fill is done with text alignment set to 0, and
					// the earlier alignment is restored afterwards.
					int oldAlign = g.getTextAlign();
					g.setTextAlign(0);
					g.fillRectangle(brush, null, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
					g.setTextAlign(oldAlign);
				}
			}
			// Zero height or zero width becomes a single line along that edge; otherwise only the
			// brushless case still needs an outline here, because with a brush the branch above
			// already passed the pen.
			if (pen != null)
			{
				if (bounds.getHeight() == 0)
					g.drawLine(pen, bounds.getX(), bounds.getY(), bounds.getRight(), bounds.getY());                        
				else if (bounds.getWidth() == 0)
					g.drawLine(pen, bounds.getX(), bounds.getY(), bounds.getX(), bounds.getBottom());
				else if (brush == null)
					g.fillRectangle(null, pen, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
			}
			return;
		}

		RectangleF corner = bounds.copy();

		// corner is the bounds shrunk by the radii on every side; its edges mark where the
		// straight segments meet the arcs, for example bounds (0,0,100,50) with radii 10 give a
		// top edge from x 10 to x 90.
		corner.inflate(-radius.getWidth(), -radius.getHeight());
		// box is the ellipse bounding box for one corner, twice the radius on each axis, and moves
		// clockwise from top-left to top-right, bottom-right and bottom-left.
		RectangleF box = new RectangleF(bounds.getLocation().gs(), new SizeF(radius.getWidth() * 2, radius.getHeight() * 2));
		GraphicsPath path = new GraphicsPath();
		path.addArc(box.copy(), 180, 90);
		path.addLine(corner.getX(), bounds.getY(), corner.getRight(), bounds.getY());
		box.setX(bounds.getRight() - box.getWidth());
		path.addArc(box.copy(), 270, 90);
		path.addLine(bounds.getRight(), corner.getY(), bounds.getRight(), corner.getBottom());
		box.setY(bounds.getBottom() - box.getHeight());
		path.addArc(box.copy(), 0, 90);
		path.addLine(corner.getRight(), bounds.getBottom(), corner.getX(), bounds.getBottom());
		box.setX(bounds.getX());
		path.addArc(box.copy(), 90, 90);
		// Closing the figure supplies the left edge, from the end of the last arc back to the
		// start of the first.
		path.closeFigure();
		g.fillPath(brush, pen, path);
		path.dispose();
    }

	@Override
	public boolean setAttribute(String key, String value)
	{
		if (key != null)
		{
			if (com.belnevo.sfxnet.System.String.r(key, "RadiusX"))
			{
				this.radius.setWidth(SvgPathGeometry.parseFloat(value));
				return true;
			}
			else if (com.belnevo.sfxnet.System.String.r(key, "RadiusY"))
			{
				this.radius.setHeight(SvgPathGeometry.parseFloat(value));
				return true;
			}
		}
		return super.setAttribute(key, value);
	}

	@Override
	public boolean setObjectProperty(String key, com.belnevo.sfxnet.System.Object value)
	{
		if (key != null)
		{
			if (com.belnevo.sfxnet.System.String.r(key, "RadiusX"))
			{
				this.radius.setWidth(Single.U(value));
				return true;
			}
			else if (com.belnevo.sfxnet.System.String.r(key, "RadiusY"))
			{
				this.radius.setHeight(Single.U(value));
				return true;
			}
		}
		return super.setObjectProperty(key, value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object sourceObj)
	{
		RectangleShape obj = this;
		RectangleShape source = (RectangleShape)sourceObj;
		super._shallowCopyFrom(source);
		obj.radius.b(source.radius);
		return obj;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		this.initFields();
	}

	@Override
	public void initFields()
	{
		// The new SizeF replaces radius, so the value set in the constructor does not survive this
		// call.
		this.radius = new SizeF();
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
