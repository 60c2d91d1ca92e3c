/*
 * AjaxBehavior that adds a CSS class, a show delay and a callback flag, plus two shared string
 * constants.
 */
package com.belnevo.server.internal.Internal.Ajax;

public class ToolTipBehavior extends AjaxBehavior {
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
			com.belnevo.sfxnet.System.Object source) {

		super._shallowCopyFrom((ToolTipBehavior) source);
		this.cssClass = ((ToolTipBehavior) source).cssClass;
		this.showDelay = ((ToolTipBehavior) source).showDelay;
		this.useCallback = ((ToolTipBehavior) source).useCallback;
		return this;

	}

	/**
	 * Shared markers; as static final String literals they can be read without an instance.
	 */
	public final static String UseDefault = "__UseDefault__";
	public final static String ValueSeparator = "|$|";

	public String cssClass;
	public int showDelay;
	public boolean useCallback;

	/**
	 * cssClass starts null, showDelay at 0 and useCallback false.
	 */
	public ToolTipBehavior() {

		cssClass = null;
		showDelay = 0;
		useCallback = false;

	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8();
	}

}
