/*
 * Holds a context string and a data string for a GUI action, both null until set.
 */
package com.belnevo.server.internal.Internal.Ajax;

public final class GuiActionData extends com.belnevo.sfxnet.System.Object {
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
			com.belnevo.sfxnet.System.Object source) {

		// Sharing the two String references is enough for a full copy, since Java strings are
		// immutable.
		super._shallowCopyFrom((GuiActionData) source);
		this.context = ((GuiActionData) source).context;
		this.data = ((GuiActionData) source).data;
		return this;

	}

	public String context;
	public String data;

	public GuiActionData() {

		context = null;
		data = null;

	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
	}

}
