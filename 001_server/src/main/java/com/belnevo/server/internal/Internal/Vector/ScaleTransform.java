/*
 * Scales drawing around a point for vector shapes. apply wraps a scale between two translations.
 * First it moves a point to the origin; that point comes from the bounds, the stored center
 * fraction and the relative offset. Then it scales and moves the point back, and a NaN center X
 * skips both moves. Scale factors and center come from parsed strings through setAttribute or from
 * objects through setObjectProperty. Proportional mode multiplies the factors by the bounds size
 * and can be set only through the four-argument constructor or a copy.
 */
package com.belnevo.server.internal.Internal.Vector;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.SvgPathGeometry;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.DrawStyle;
import com.belnevo.sfxnet.internal.RectangleF;

public class ScaleTransform extends Transform
{
	/**
	 * The center is a fraction of the bounds, not an absolute point; the default constructor puts
	 * it at the middle, 0.5 and 0.5.
	 */
	private PointF center = new PointF();
	private boolean proportional = false;
	private float scaleX = 0;
	private float scaleY = 0;

	public ScaleTransform()
	{
		center.setLocation(0.5f, 0.5f);
		scaleX = scaleY = 1;
	}

	public ScaleTransform(PointF center, float scaleX, float scaleY, boolean proportional)
	{
		this.center.copyFrom(center);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.proportional = proportional;
	}

	public float getScaleX()
	{
		return this.scaleX;
	}

	public float getScaleY()
	{
		return this.scaleY;
	}

	@Override
	public void apply(DrawStyle drawStyle, RectangleF bounds, PointF relative)
	{
		float dx = 0, dy = 0;
		boolean center = !Single.isNaN(this.center.getX());
		if (center)
		{
			// The relative offset is also scaled by the bounds size. Example: bounds left 10,
			// width 100, center X 0.5 and relative X 0.1 give dx = 10 + 50 + 10 = 70.
			dx = bounds.getLeft() + this.center.getX() * bounds.getWidth() + relative.getX() * bounds.getWidth();
			dy = bounds.getTop() + this.center.getY() * bounds.getHeight() + relative.getY() * bounds.getHeight();
			drawStyle.translate(-dx, -dy, 1);
		}
		if (this.proportional)
		{
			// In proportional mode the factor is multiplied by the bounds size, so scaleX 0.5 on a
			// width of 200 scales by 100.
			drawStyle.scale(this.scaleX * bounds.getWidth(), this.scaleY * bounds.getHeight(), 1);
		}
		else
		{
			drawStyle.scale(this.scaleX, this.scaleY, 1);
		}
		if (center)
		{
			drawStyle.translate(dx, dy, 1);
		}
	}

	@Override
	public boolean setAttribute(String name, String value)
	{
		boolean flag = false;
		if (name != null)
		{
			// Each known name parses the string with SvgPathGeometry.parseFloat. Unknown names and
			// a null name return false here without asking the base class, unlike
			// setObjectProperty.
			if (!com.belnevo.sfxnet.System.String.areEqual(name, "CenterX"))
			{
				if (!com.belnevo.sfxnet.System.String.areEqual(name, "CenterY"))
				{
					if (!com.belnevo.sfxnet.System.String.areEqual(name, "ScaleX"))
					{
						if (!com.belnevo.sfxnet.System.String.areEqual(name, "ScaleY"))
						{
							return false;
						}
						this.scaleY = SvgPathGeometry.parseFloat(value);
					}
					else
					{
						this.scaleX = SvgPathGeometry.parseFloat(value);
					}
				}
				else
				{
					this.center.assignY(SvgPathGeometry.parseFloat(value));
				}
			}
			else
			{
				this.center.assignX(SvgPathGeometry.parseFloat(value));
			}
			return true;
		}
		return flag;
	}

	@Override
	public boolean setObjectProperty(String member, com.belnevo.sfxnet.System.Object value)
	{
		if (member != null)
		{
			if (com.belnevo.sfxnet.System.String.areEqual(member, "CenterX"))
			{
				this.center.assignX(Single.toSingle(value));
				return true;
			}
			if (com.belnevo.sfxnet.System.String.areEqual(member, "CenterY"))
			{
				this.center.assignY(Single.toSingle(value));
				return true;
			}
			if (com.belnevo.sfxnet.System.String.areEqual(member, "ScaleX"))
			{
				this.scaleX = Single.toSingle(value);
				return true;
			}
			if (com.belnevo.sfxnet.System.String.areEqual(member, "ScaleY"))
			{
				this.scaleY = Single.toSingle(value);
				return true;
			}
		}
		// A null member or a name other than the four handled above goes to the base class.
		return super.setObjectProperty(member, value);
	}

	@Override
	public String ToString()
	{
		// Yields text such as "Scale 2,3 Center" followed directly by the center point's own text,
		// with no space between them.
		return com.belnevo.sfxnet.System.String.concat(new String[]
		{ "Scale ", Single.box(this.scaleX).ToString(), ",",
				Single.box(this.scaleY).ToString(), " Center",
				this.center.ToString() });
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((ScaleTransform)source);
		// Values are copied into this object's own point, so source and copy do not share a
		// center.
		this.center.copyFrom(((ScaleTransform)source).center);
		this.proportional = ((ScaleTransform)source).proportional;
		this.scaleX = ((ScaleTransform)source).scaleX;
		this.scaleY = ((ScaleTransform)source).scaleY;
		return this;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		this.resetCenter();
	}

	public void resetCenter()
	{
		// A new default point, not the 0.5, 0.5 center that the default constructor sets.
		this.center = new PointF();
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
