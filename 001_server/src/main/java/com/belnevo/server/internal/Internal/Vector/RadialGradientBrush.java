/*
 * Describes a radial gradient by a center and two radii given as fractions of the painted bounds,
 * and builds a path-gradient brush over an ellipse. createRenderState turns those fractions into
 * absolute geometry for one bounds rectangle and returns a Radii state. createBrushCore casts its
 * state argument to Radii, so it needs a state of that kind, as createRenderState produces. The
 * defaults put the center in the middle with radii of half the bounds, so the ellipse touches all
 * four sides.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.SvgPathGeometry;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DrawStyle;
import com.belnevo.sfxnet.internal.ColorRamp;
import com.belnevo.sfxnet.internal.GradientBlend;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.PathGradientBrush;
import com.belnevo.sfxnet.internal.RectangleF;
import com.belnevo.sfxnet.internal.ValueConverter;

public final class RadialGradientBrush extends GradientBrush
{
	public PointF center = new PointF();
	public float radiusX = 0;
	public float radiusY = 0;

	public RadialGradientBrush()
	{
		this.center.f(0.5f, 0.5f);
		this.radiusX = 0.5f;
		this.radiusY = 0.5f;
		this.reversed = true;
	}

	@Override
	public Brush createBrushCore(IGraphicsEx g, ColorRamp m, GradientBrush.RenderState rs, DrawStyle style, float scale)
	{
		Brush brush = null;
		RadialGradientBrush.Radii radii = (RadialGradientBrush.Radii)rs;
		// Diameters come from the radii; a zero or negative radius on either axis skips the whole
		// block and the method returns null, so callers must allow for no brush.
		float width = radii.radiusX * 2.0f;
		float height = radii.radiusY * 2.0f;
		if (!(width <= 0.0f || height <= 0.0f))
		{
			GraphicsPath path = new GraphicsPath();
			// workStart is the ellipse's top-left corner, which createRenderState sets to the
			// center minus the radii.
			path.addEllipse(rs.workStart.getX(), rs.workStart.getY(), width, height);

			PathGradientBrush radialBrush = new PathGradientBrush(path);
			// The center point is set explicitly only when the working start or end differs from
			// the stored start or end point; otherwise the brush keeps the center it has after
			// construction.
			if (PointF.op_Inequality(rs.workStart.gs(), rs.startPoint.gs()) || PointF.op_Inequality(rs.workEnd.gs(), rs.endPoint.gs()))
			{
				// The focus is the ellipse center, top-left plus radii; for example workStart
				// (10,20) with radii 30 and 15 gives (40,35).
				PointF focus = new PointF(rs.workStart.getX() + radii.radiusX, rs.workStart.getY() + radii.radiusY);
				if (style != null)
				{
					focus.b((new PointF[] {focus})[0]);
				}
				radialBrush.setCenterPoint(focus);
			}
			radialBrush.setBlend(m);

			if (style != null)
				radialBrush.applyStyle(style);
			path.dispose();

			brush = radialBrush;
		}
		return brush;
	}

	@Override
	protected GradientBrush.RenderState createRenderState(IGraphicsEx g, Shape shape, RectangleF bounds)
	{
		// Example with the defaults and bounds (0,0,200,100): rx 100, ry 50, center (100,50),
		// workStart (0,0) and workEnd (200,100), so the ellipse exactly fills the bounds.
		float rx = bounds.getWidth() * this.radiusX;
		float ry = bounds.getHeight() * this.radiusY;
		RadialGradientBrush.Radii radii = new RadialGradientBrush.Radii(this, rx, ry);
		float cx = bounds.getLeft() + bounds.getWidth() * this.center.getX();
		float cy = bounds.getTop() + bounds.getHeight() * this.center.getY();
		radii.workStart.f(cx - rx, cy - ry);
		radii.workEnd.f(cx + rx, cy + ry);

		// spread and length both take the horizontal radius, so offsetTotal is always zero and ry
		// plays no part in them.
		radii.spread = rx;
		radii.length = rx;		
		radii.offsetTotal = radii.length - radii.spread;

		return radii;
	}

	@Override
	public boolean setAttribute(String key, String value)
	{
		if (key != null)
		{
			// GradientOrigin is accepted and ignored, so it never reaches the base class.
			if (com.belnevo.sfxnet.System.String.r(key, "GradientOrigin"))
				return true;
			else if (com.belnevo.sfxnet.System.String.r(key, "Center"))
			{
				// The parsed point is in the same fractional units that createRenderState
				// multiplies by the bounds size.
				this.center.b(SvgPathGeometry.parsePoint(value));
				return true;
			}
			else if (com.belnevo.sfxnet.System.String.r(key, "RadiusX"))
			{
				this.radiusX = SvgPathGeometry.parseFloat(value);
				return true;
			}
			else if (com.belnevo.sfxnet.System.String.r(key, "RadiusY"))
			{
				this.radiusY = SvgPathGeometry.parseFloat(value);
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
			if (com.belnevo.sfxnet.System.String.r(key, "Center"))
			{
				// The value must be a PointF, otherwise the cast throws ClassCastException.
				this.center.b((PointF)value);
				return true;
			}
			else if (com.belnevo.sfxnet.System.String.r(key, "RadiusX"))
			{
				this.radiusX = ValueConverter.toFloat(value);
				return true;
			}
			else if (com.belnevo.sfxnet.System.String.r(key, "RadiusY"))
			{
				this.radiusY = ValueConverter.toFloat(value);
				return true;
			}
		}
		return super.setObjectProperty(key, value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object sourceObj)
	{
		RadialGradientBrush obj = this;
		RadialGradientBrush source = (RadialGradientBrush)sourceObj;
		super._shallowCopyFrom(source);

		obj.center.b(source.center);
		obj.radiusX = source.radiusX;
		obj.radiusY = source.radiusY;
		return obj;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		// resetValueFields puts a new PointF in center, so a call after construction replaces the
		// 0.5,0.5 default set by the constructor.
		this.resetValueFields();
	}

	@Override
	public void resetValueFields()
	{
		this.center = new PointF();
	}
	
	/**
	 * Render state that carries the absolute radii computed for one bounds rectangle, next to the
	 * working points of the base state.
	 */
	public static class Radii extends GradientBrush.RenderState
	{
		public float radiusY = 0;
		public float radiusX = 0;

		public Radii(GradientBrush brush, float iRadiusX, float iRadiusY)
		{
			super(brush);
			this.radiusX = iRadiusX;
			this.radiusY = iRadiusY;
		}
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object sourceObj)
		{
			Radii obj = this;
			Radii source = (Radii)sourceObj;
			super._shallowCopyFrom(source);

			obj.radiusY = source.radiusY;
			obj.radiusX = source.radiusX;
			return obj;
		}

		public static Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Base_8();
		}
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
