/*
 * Holds a polygon's vertices as either float or integer points, set from a parsed string attribute
 * or an array object property, and passes them to measuring and painting. The float array wins
 * whenever it is set: measure and paint both check it first, so an integer array assigned through
 * setObjectProperty has no effect once float points exist. Bit 0x80 of the shape flags, set in the
 * constructor, is consulted only for integer points.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.IntState;
import com.belnevo.server.internal.SvgPathGeometry;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.RectangleF;

public final class Polygon extends Shape
{
	private Point[] points = null;
	private PointF[] pointsF = null;

	public Polygon(boolean closed)
	{
		super(2);
		// flag 0x80 makes integer points draw with the pen only
		if (closed)
			this.m_flags = this.m_flags | 0x80;
	}

	@Override
	public RectangleF measure(RectangleF space)
	{
		RectangleF bounds = new RectangleF();
		// The stroke thickness is passed to the bounds helper along with the points; with neither
		// array set the result is RectangleF.Empty.
		if (this.pointsF != null)
			bounds.copyFrom(SvgPathGeometry.boundsOfPointFs(this.pointsF, this.strokeThickness));
		else if (this.points != null)
			bounds.copyFrom(SvgPathGeometry.boundsOfPoints(this.points, this.strokeThickness));
		else
			bounds.copyFrom(RectangleF.Empty);
		return bounds;
	}

	@Override
    public void paint(IGraphicsEx g, RectangleF bounds, Brush brush, Pen pen, IntState flags)
    {
		// Float points ignore this flag and are always filled with both brush and pen.
		boolean closed = (this.m_flags & 0x80) != 0;
		if (this.pointsF != null)
			g.fillPolygon(brush, pen, this.pointsF);
		else if (this.points != null)
		{
			if (closed)
				g.drawLines(pen, this.points);
			else
				g.fillPolygon(brush, pen, this.points);
		}
    }

    @Override
	public boolean setAttribute(String key, String value)
	{
		if (key != null && (com.belnevo.sfxnet.System.String.r(key, "P") || com.belnevo.sfxnet.System.String.r(key, "Points")))
		{
			// Both key names, P and Points, store the parsed values in the float array; the
			// integer array is left as it was.
			this.pointsF = SvgPathGeometry.parsePointFs(value);
			return true;
		}
		return super.setAttribute(key, value);
	}

    @Override
	public boolean setObjectProperty(String key, com.belnevo.sfxnet.System.Object value)
    {
    	if (key != null && (com.belnevo.sfxnet.System.String.r(key, "P") || com.belnevo.sfxnet.System.String.r(key, "Points")))
    	{
			// An array of PointF goes to the float field; any other array is stored as integer
			// points.
			PointF[] ptsF = Array.b(value, PointF.class) ? (PointF[]) Array.a((Array)value) : null;
			if (ptsF != null)
	    		this.pointsF = ptsF;
	    	else
	    		this.points = (Point[]) Array.a((Array)value);
    		return true;
    	}
    	return super.setObjectProperty(key, value);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object sourceObj)
    {
        Polygon obj = this;
        Polygon source = (Polygon)sourceObj;
        super._shallowCopyFrom(source);
        // Both arrays are shared with the source by reference, so changes to their elements show
        // in both shapes.
        obj.points = source.points;
        obj.pointsF = source.pointsF;
        return obj;
    }

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
