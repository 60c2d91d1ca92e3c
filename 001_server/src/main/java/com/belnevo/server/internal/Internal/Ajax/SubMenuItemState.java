/*
 * State of one submenu: a control item type name and a string-keyed dictionary of
 * ContextMenuControlState values, both null by default.
 */
package com.belnevo.server.internal.Internal.Ajax;

public final class SubMenuItemState extends com.belnevo.sfxnet.System.Object {
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
			com.belnevo.sfxnet.System.Object source) {

		// controls is copied by reference, so the copy shares the same dictionary.
		super._shallowCopyFrom((SubMenuItemState) source);
		this.controlItemType = ((SubMenuItemState) source).controlItemType;
		this.controls = ((SubMenuItemState) source).controls;
		return this;

	}

	/**
	 * Named subclass of the generic string-keyed dictionary, giving the controls field a concrete
	 * type with its own GetAssembly.
	 */
	public static class ContextMenuControlStateDictionary extends
			com.belnevo.sfxnet.System.Collections.Generic.Dictionary<String, ContextMenuControlState> {
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
			return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
		}

	}

	public String controlItemType;
	public ContextMenuControlStateDictionary controls;

	public SubMenuItemState() {

		controlItemType = null;
		controls = null;

	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
	}

}
