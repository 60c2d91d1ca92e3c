/*
 * A rotation by an angle about a center given as fractions of the target bounds, applied to a draw
 * style. The default center of 0.5,0.5 rotates about the middle of the bounds. CenterX, CenterY
 * and Angle set the parts; unknown and null keys return false rather than going to the base class.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.SvgPathGeometry;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.DrawStyle;
import com.belnevo.sfxnet.internal.RectangleF;

public class RotateTransform extends Transform
{
	private float angle = 0;
	private PointF center = new PointF();

	public RotateTransform()
	{
		this.center.f(0.5f, 0.5f);
	}

	public RotateTransform(PointF center, float angle)
	{
		this.center.b(center);
		this.angle = angle;
	}

	@Override
	public void apply(DrawStyle style, RectangleF bounds, PointF offset)
	{
		// The fractional center is mapped into the bounds; for example bounds (10,20,100,40) with
		// center 0.5,0.5 rotate about (60,40).
		style.rotateAt(this.angle, new PointF(bounds.getLeft() + this.center.getX() * bounds.getWidth(), bounds.getTop() + this.center.getY() * bounds.getHeight()));
	}

	@Override
	public boolean setAttribute(String key, String value)
	{
		if (key == null)
			return false;
		if (com.belnevo.sfxnet.System.String.r(key, "CenterX"))
			this.center.m(SvgPathGeometry.parseFloat(value));
		else if (com.belnevo.sfxnet.System.String.r(key, "CenterY"))
			this.center.n(SvgPathGeometry.parseFloat(value));
		else if (com.belnevo.sfxnet.System.String.r(key, "Angle"))
			this.angle = SvgPathGeometry.parseFloat(value);
		else
			return false;
		return true;
	}

	@Override
	public String ToString()
	{
		return com.belnevo.sfxnet.System.String.a("Rotate ", Single.r(this.angle).ToString(), " Center", this.center.ToString());
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object sourceObj)
	{
		RotateTransform obj = this;
		RotateTransform source = (RotateTransform)sourceObj;
		super._shallowCopyFrom(source);
		obj.angle = source.angle;
		obj.center.b(source.center);
		return obj;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		// resetCenter puts a new PointF in center, replacing the 0.5,0.5 default set by the
		// no-argument constructor.
		this.resetCenter();
	}

	public void resetCenter()
	{
		this.center = new PointF();
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
