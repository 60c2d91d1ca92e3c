/*
 * Attribute holding a string prefix and three flags, with setters that store values without
 * checks. The constructor turns visible and enabled on, leaving strict false and prefix null.
 * _shallowCopyFrom copies all four fields after the base state and returns this. GetAssembly
 * returns a new BelneVo_WebForms_Data_8 object on each call.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ProcessingOptions extends Attribute
{
	private String prefix = null;
	private boolean enabled = false;
	private boolean strict = false;
	private boolean visible = false;
	
	public ProcessingOptions()
	{
		setVisible(true);
		setEnabled(true);
	}

	public String getPrefix()
	{
		return prefix;
	}
	
	public void setPrefix(String value)
	{
		prefix = value;
	}
	
	public boolean isEnabled()
	{
		return enabled;
	}
	
	public void setEnabled(boolean value)
	{
		enabled = value;
	}
	
	public boolean isStrict()
	{
		return strict;
	}
	
	public void setStrict(boolean value)
	{
		strict = value;
	}
	
	public boolean isVisible()
	{
		return visible;
	}
	
	public void setVisible(boolean value)
	{
		visible = value;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		super._shallowCopyFrom((ProcessingOptions) obj);
		this.prefix = ((ProcessingOptions) obj).prefix;
		this.enabled = ((ProcessingOptions) obj).enabled;
		this.strict = ((ProcessingOptions) obj).strict;
		this.visible = ((ProcessingOptions) obj).visible;
		return this;
	}
	
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
