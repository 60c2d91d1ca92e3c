/*
 * Describes one menu item action request: the action type name, a context string, the item and
 * parent command identifiers, and an onRightImage flag.
 */
package com.belnevo.server.internal.Internal.Ajax;

public final class MenuItemActionData extends com.belnevo.sfxnet.System.Object {
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
			com.belnevo.sfxnet.System.Object source) {

		super._shallowCopyFrom((MenuItemActionData) source);
		this.actionTypeName = ((MenuItemActionData) source).actionTypeName;
		this.context = ((MenuItemActionData) source).context;
		this.menuItemID = ((MenuItemActionData) source).menuItemID;
		this.onRightImage = ((MenuItemActionData) source).onRightImage;
		this.parentCommandID = ((MenuItemActionData) source).parentCommandID;
		return this;

	}

	public String actionTypeName;
	public String context;
	public int menuItemID;
	public boolean onRightImage;
	public int parentCommandID;

	/**
	 * Identifiers start at 0, strings at null and onRightImage at false until the sender fills
	 * them in.
	 */
	public MenuItemActionData() {

		actionTypeName = null;
		context = null;
		menuItemID = 0;
		onRightImage = false;
		parentCommandID = 0;

	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
	}

}
