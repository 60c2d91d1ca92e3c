/*
 * Groups the result of a menu item action: item and parent command identifiers, refresh data, the
 * identifiers of removed client controls and per-submenu states.
 */
package com.belnevo.server.internal.Internal.Ajax;

public final class GuiActionControlStates extends com.belnevo.sfxnet.System.Object {

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
			com.belnevo.sfxnet.System.Object source) {
		// The refreshInfo object and both arrays are copied by reference, so the copy and source
		// share them.
		super._shallowCopyFrom((GuiActionControlStates) source);
		this.menuItemID = ((GuiActionControlStates) source).menuItemID;
		this.parentCommandID = ((GuiActionControlStates) source).parentCommandID;
		this.refreshInfo = ((GuiActionControlStates) source).refreshInfo;
		this.removedClientControls = ((GuiActionControlStates) source).removedClientControls;
		this.states = ((GuiActionControlStates) source).states;
		return this;

	}

	public int menuItemID;
	public int parentCommandID;
	public MenuItemActionResponseData refreshInfo;
	public String[] removedClientControls;
	public SubMenuItemState[] states;

	/**
	 * Every reference starts as null, so readers must check before indexing states or
	 * removedClientControls.
	 */
	public GuiActionControlStates() {

		menuItemID = 0;
		parentCommandID = 0;
		refreshInfo = null;
		removedClientControls = null;
		states = null;

	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
	}

}
