/*
 * Attribute carrying one name, which can only be set through the constructor because setName is
 * private; _shallowCopyFrom copies it from another NameAttribute.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class NameAttribute extends Attribute
{
	private String name = null;

	/**
	 * Leaves name null, so getName then returns null.
	 */
	public NameAttribute()
	{
	}

	public NameAttribute(String name)
	{
		setName(name);
	}

	public String getName()
	{
		return name;
	}

	private void setName(String value)
	{
		name = value;
	}

	@Override
	public Object _shallowCopyFrom(Object obj)
	{
		// An argument that is not a NameAttribute fails the cast before name is copied.
		super._shallowCopyFrom((NameAttribute)obj);

		name = ((NameAttribute)obj).name;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
