/*
 * Carries a command code and a context string, with a field-by-field shallow copy and zeroed
 * defaults.
 */
package com.belnevo.server.internal.Internal.Ajax;

public final class GetCommandControlsData extends com.belnevo.sfxnet.System.Object {
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
			com.belnevo.sfxnet.System.Object source) {

		// Hands inherited state to the base copy before assigning the two fields declared here.
		super._shallowCopyFrom((GetCommandControlsData) source);
		this.command = ((GetCommandControlsData) source).command;
		this.context = ((GetCommandControlsData) source).context;
		return this;

	}

	public int command;
	public String context;

	public GetCommandControlsData() {

		command = 0;
		context = null;

	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
	}

}
