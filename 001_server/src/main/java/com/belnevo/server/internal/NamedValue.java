package com.belnevo.server.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class NamedValue extends com.belnevo.sfxnet.System.Object {

	public NamedValue() {
	}

	public String getName() {
		return name;
	}
	public void setName(String value) {
		name = value;
	}
	private String name = null;

	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	private String value = null;

	/**
	 * The folder the host loads its assemblies from, where writer plug-ins are looked for; null
	 * when it cannot be found.
	 */
	public String getFolder() {
		return AssemblyPaths.getAssemblyDirectory();
	}


	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
		// Throws ClassCastException unless other is a NamedValue. The strings are shared rather
		// than duplicated, and this is returned for chaining.
		super._shallowCopyFrom((NamedValue)other);
		name = ((NamedValue)other).name;
		value = ((NamedValue)other).value;
		return this;
	}

	/**
	* Gets the assembly to which this type belongs.
	**/
	public static Assembly GetAssembly() {
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
	}
}
