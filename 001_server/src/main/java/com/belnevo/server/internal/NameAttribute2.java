/*
 * An attribute that carries a single name string, set by the constructor and returned by both
 * getName and ToString. _shallowCopyFrom copies the name from another NameAttribute2.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class NameAttribute2 extends Attribute {
	private String name = null;

	public NameAttribute2(
		String name ) {
		setName( name );
	}

	public String getName() {
		return name;
	}

	private void setName(
		String name ) {
		this.name = name;
	}

	@Override
	public String ToString() {
		return getName();
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
		com.belnevo.sfxnet.System.Object src ) {
		// The cast throws ClassCastException before any field is copied if src is not a
		// NameAttribute2.
		super._shallowCopyFrom( (NameAttribute2)src );
		name = ((NameAttribute2)src).name;
		return this;
	}

	public static Assembly GetAssembly() {
		return new BelneVo_WebForms_Base_8();
	}
}
