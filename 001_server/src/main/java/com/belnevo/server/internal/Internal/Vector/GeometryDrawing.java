/*
 * Shape that paints a Geometry with the shape's own fill and outline; DrawingBrush uses it to
 * render its tile. setObjectProperty takes the geometry under "Geometry" and maps "Brush" onto the
 * base "Fill" property. paint hands the fill and pen to the geometry, which decides where to draw,
 * so the bounding rectangle passed to paint is not used.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.IntState;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.RectangleF;

public class GeometryDrawing extends Shape
{
	private Geometry geometry = null;

	public GeometryDrawing()
	{
		super(0);
	}

	public Geometry getGeometry()
	{
		return (geometry);
	}

	public void draw(IGraphicsEx dc, RectangleF boundingRect)
	{
		// Renders with the rectangle as both bounds, a stroke width of 1 and a fresh IntState, so
		// no state carries over from one draw to the next.
		render(dc, boundingRect, boundingRect, 1.0f, new IntState());
	}

	@Override
	public void paint(IGraphicsEx dc, RectangleF boundingRect, Brush fill, Pen outline, IntState intState)
	{
		// The geometry must have been set first; a null geometry throws here.
		geometry.drawGeometry(dc, fill, outline);
	}

	@Override
	public boolean setAttribute(String name, String value)
	{
		return (super.setAttribute(name, value));
	}

	@Override
	public boolean setObjectProperty(String name, com.belnevo.sfxnet.System.Object value)
	{
		if(name != null)
		{
			if(com.belnevo.sfxnet.System.String.areEqual(name, "Geometry"))
			{
				geometry = (Geometry)value;
				return true;
			}
			else if(com.belnevo.sfxnet.System.String.areEqual(name, "Brush"))
			{
				return (super.setObjectProperty("Fill", value));
			}
		}
		return (super.setObjectProperty(name, value));
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
			com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((GeometryDrawing)source);
		geometry = ((GeometryDrawing)source).geometry;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return (new BelneVo_WebForms_Base_8());
	}
}
