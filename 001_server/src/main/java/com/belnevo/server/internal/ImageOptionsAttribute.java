/*
 * Attribute holding a label and three flags, visible, enabled and clipped, each with plain get and
 * set accessors; _shallowCopyFrom copies all four fields from another instance.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ImageOptionsAttribute extends Attribute
{
	private String label = null;
	private boolean visible = false;
	private boolean enabled = false;
	private boolean clipped = false;

	/**
	 * A new instance starts with clipped and visible true, enabled false and label null, because
	 * only the first two setters run here.
	 */
	public ImageOptionsAttribute()
	{
		setClipped(true);
		setVisible(true);
	}

	public String getLabel()
	{
		return label;
	}

	public void setLabel(String value)
	{
		label = value;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setVisible(boolean value)
	{
		visible = value;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean value)
	{
		enabled = value;
	}

	public boolean isClipped()
	{
		return clipped;
	}

	public void setClipped(boolean value)
	{
		clipped = value;
	}

	@Override
	public Object _shallowCopyFrom(Object obj)
	{
		// The argument must be an ImageOptionsAttribute, or the cast throws ClassCastException
		// before any field is copied.
		super._shallowCopyFrom((ImageOptionsAttribute)obj);

		label = ((ImageOptionsAttribute)obj).label;
		visible = ((ImageOptionsAttribute)obj).visible;
		enabled = ((ImageOptionsAttribute)obj).enabled;
		clipped = ((ImageOptionsAttribute)obj).clipped;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
