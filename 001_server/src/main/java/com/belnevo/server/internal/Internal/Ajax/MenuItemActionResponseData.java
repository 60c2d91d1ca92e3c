/*
 * Response to a menu item action: a close flag, a string-keyed dictionary of replacement
 * ContextMenuItem objects, and an array of item identifiers.
 */
package com.belnevo.server.internal.Internal.Ajax;

public final class MenuItemActionResponseData extends com.belnevo.sfxnet.System.Object {
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
			com.belnevo.sfxnet.System.Object source) {

		// After the copy, the replacedItems dictionary and the sortedItemIDs array are shared with
		// source, so changing either through one object affects the other.
		super._shallowCopyFrom((MenuItemActionResponseData) source);
		this.close = ((MenuItemActionResponseData) source).close;
		this.replacedItems = ((MenuItemActionResponseData) source).replacedItems;
		this.sortedItemIDs = ((MenuItemActionResponseData) source).sortedItemIDs;
		return this;

	}

	public boolean close;
	public com.belnevo.sfxnet.System.Collections.Generic.Dictionary<String, ContextMenuItem> replacedItems;
	public int[] sortedItemIDs;

	public MenuItemActionResponseData() {

		close = false;
		replacedItems = null;
		sortedItemIDs = null;

	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
	}

}
