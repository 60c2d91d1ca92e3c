/*
 * Menu layout settings held in private fields behind get/set pairs, with a shallow copy that
 * shares the items array.
 */
package com.belnevo.server.internal.Internal.Ajax;

public final class MenuInfo extends com.belnevo.sfxnet.System.Object {

	/**
	 * Goes through the setters, so a new menu has one column, shows text, leaves showSubMenu false
	 * and starts with an empty items array rather than null.
	 */
	public MenuInfo() {

		this.setcolumnCount(1);
		this.setshowText(true);
		this.setitems(new int[0]);

	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
			com.belnevo.sfxnet.System.Object source) {

		super._shallowCopyFrom((MenuInfo) source);
		this.columnCount = ((MenuInfo) source).columnCount;
		this.items = ((MenuInfo) source).items;
		this.showSubMenu = ((MenuInfo) source).showSubMenu;
		this.showText = ((MenuInfo) source).showText;
		return this;

	}

	private int columnCount;
	private int[] items;
	private boolean showSubMenu;
	private boolean showText;

	public int getcolumnCount() {
		return columnCount;
	}

	public void setcolumnCount(int value) {
		columnCount = value;
	}

	public int[] getitems() {
		return items;
	}

	/**
	 * Stores the caller's array without copying it, so later edits to that array show through
	 * getitems.
	 */
	public void setitems(int[] value) {
		items = value;
	}

	public boolean getshowSubMenu() {
		return showSubMenu;
	}

	public void setshowSubMenu(boolean value) {
		showSubMenu = value;
	}

	public boolean getshowText() {
		return showText;
	}

	public void setshowText(boolean value) {
		showText = value;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
	}

}
