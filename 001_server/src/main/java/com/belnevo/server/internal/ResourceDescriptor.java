/*
 * Mutable holder for a class name, a location and an integer type. These start as null, null and 0
 * and are changed only through the setters. _shallowCopyFrom copies all three fields from another
 * descriptor.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ResourceDescriptor  extends com.belnevo.sfxnet.System.Object {
	private String className = null;
	private String location = null;
	/**
	 * Plain int with no range check, so any value can be set.
	 */
	private int type = 0;

	public String getClassName() {
		return this.className;
	}

	public void setClassName(String value) {
		this.className = value;
	}

	public String getLocation() {
		return this.location;
	}

	public void setLocation(String value) {
		this.location = value;
	}

	public int getType() {
		return this.type;
	}

	public void setType(int value) {
		this.type = value;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
		super._shallowCopyFrom((ResourceDescriptor) other);
		this.className = ((ResourceDescriptor) other).className;
		this.location = ((ResourceDescriptor) other).location;
		this.type = ((ResourceDescriptor) other).type;
		return this;
	}

	public static Assembly GetAssembly() {
		return new BelneVo_WebForms_Base_8();
	}
}
