/*
 * A geometry whose only data is one rectangle, read from the Rect attribute and drawn by a single
 * fill call that takes both brush and pen. All other attributes, and a null key, fall through to
 * the base class.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.SvgPathGeometry;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.RectangleF;

public class RectangleGeometry extends Geometry
{
	private RectangleF rect = new RectangleF();

	@Override
    public void drawGeometry(IGraphicsEx g, Brush brush, Pen pen)
    {
		// A copy is passed, so the graphics call cannot change the stored rectangle.
		g.fillRectangle(brush, pen, this.rect.copy());

    }

	@Override
	public boolean setAttribute(String key, String value)
	{
		if (key != null)
		{
			if (com.belnevo.sfxnet.System.String.r(key, "Rect"))
			{
				this.rect.copyFrom(SvgPathGeometry.parseRectangle(value));
				return true;
			}
		}
		return super.setAttribute(key, value);
	}

	@Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object sourceObj)
	{
		RectangleGeometry obj = this;
		RectangleGeometry source = (RectangleGeometry)sourceObj;
		super._shallowCopyFrom(source);
		// The source values go through copyFrom into this object's own rectangle rather than the
		// two sharing one instance.
		obj.rect.copyFrom(source.rect);
		return obj;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		// resetRect puts a new RectangleF in rect, replacing whatever was held.
		this.resetRect();
	}

	public void resetRect()
	{
		this.rect = new RectangleF();
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
