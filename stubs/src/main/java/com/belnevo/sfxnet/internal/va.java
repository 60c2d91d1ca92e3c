// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * Base of script controls under the runtime's short names (.NET ScriptControl). Here h is Render:
 * subclasses override h to write their markup, and the base h writes the element with its
 * children.
 */
public class va extends WebControl
{
	public va()
	{
	}

	/** TabIndex = value. */
	public void setMode(int value)
	{
		setTabIndex(value);
	}

	@Override
	public void render(HtmlTextWriter writer)
	{
		h(writer);
	}

	/** Render. */
	@Override
	public void h(HtmlTextWriter writer)
	{
		super.render(writer);
	}
}
