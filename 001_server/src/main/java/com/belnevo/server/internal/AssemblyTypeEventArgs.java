/*
 * Event argument that carries a type and its assembly, both fixed at construction because their
 * setters are private. It also carries a state object that handlers may read and replace.
 * _shallowCopyFrom copies all three references from another instance, so the copy and the source
 * share the same objects.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class AssemblyTypeEventArgs extends EventArgs {
	private Assembly assembly = null;
	/**
	 * This is the only field that can change after construction. It stays null until setState is
	 * called.
	 */
	private com.belnevo.sfxnet.System.Object state = null;
	private Type type = null;

	public AssemblyTypeEventArgs(Type type, Assembly assembly) {
		this.setType(type);
		this.setAssembly(assembly);
	}

	public Assembly getAssembly() {
		return this.assembly;
	}

	private void setAssembly(Assembly assembly) {
		this.assembly = assembly;
	}

	public com.belnevo.sfxnet.System.Object getState() {
		return this.state;
	}

	public void setState(com.belnevo.sfxnet.System.Object state) {
		this.state = state;
	}

	public Type getType() {
		return this.type;
	}

	private void setType(Type type) {
		this.type = type;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
		super._shallowCopyFrom((AssemblyTypeEventArgs) other);
		this.assembly = ((AssemblyTypeEventArgs) other).assembly;
		this.state = ((AssemblyTypeEventArgs) other).state;
		this.type = ((AssemblyTypeEventArgs) other).type;
		return this;
	}

	/**
	 * Each call builds a new assembly object instead of returning a shared one.
	 */
	public static Assembly GetAssembly() {
		return new BelneVo_WebForms_Base_8();
	}
}
