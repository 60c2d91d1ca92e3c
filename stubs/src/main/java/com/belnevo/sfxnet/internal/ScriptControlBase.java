// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;

/**
 * Base of the controls that come with client script (.NET ScriptControl). The "control" members
 * reach the web control's own settings even where a subclass redefines the like-named property.
 */
public class ScriptControlBase extends WebControl
{
	public ScriptControlBase()
	{
	}

	/** TabIndex = value. */
	public void setMode(int value)
	{
		setTabIndex(value);
	}

	public java.lang.String getControlCssClass()
	{
		return rh();
	}

	public void setControlCssClass(java.lang.String value)
	{
		dg(value);
	}

	public Unit getControlWidth()
	{
		return rk();
	}

	public Unit getControlHeight()
	{
		return rj();
	}

	public boolean isControlEnabled()
	{
		return mP();
	}
}
