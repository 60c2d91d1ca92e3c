/*
 * Holds rendered markup together with initialization code for a templated control; both strings
 * start null and the shallow copy assigns them directly.
 */
package com.belnevo.server.internal.Internal.Ajax;

public final class TemplatedControlResponse extends com.belnevo.sfxnet.System.Object {
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
			com.belnevo.sfxnet.System.Object source) {

		super._shallowCopyFrom((TemplatedControlResponse) source);
		this.initializationCode = ((TemplatedControlResponse) source).initializationCode;
		this.markup = ((TemplatedControlResponse) source).markup;
		return this;

	}

	public String initializationCode;
	public String markup;

	public TemplatedControlResponse() {

		initializationCode = null;
		markup = null;

	}

	/**
	 * Like the other types here, answers each call with a new instance of the same assembly class.
	 */
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
	}

}
