/*
 * Tooltip request data: a context string and an array of symbol strings, both null until set.
 */
package com.belnevo.server.internal.Internal.Ajax;

public final class ToolTipData extends com.belnevo.sfxnet.System.Object {
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
			com.belnevo.sfxnet.System.Object source) {

		// The symbols array is shared with source rather than duplicated by this copy.
		super._shallowCopyFrom((ToolTipData) source);
		this.context = ((ToolTipData) source).context;
		this.symbols = ((ToolTipData) source).symbols;
		return this;

	}

	public String context;
	public String[] symbols;

	public ToolTipData() {

		context = null;
		symbols = null;

	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
	}

}
