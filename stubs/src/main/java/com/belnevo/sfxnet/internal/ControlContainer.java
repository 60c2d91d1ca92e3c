// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * A control that only holds children and renders them in order, with no tag of its own. It is a
 * WebControl so that the user controls built on it go where a web control is taken (a context
 * menu renders the children of either the same way); the tag settings are kept but not written.
 */
public class ControlContainer extends WebControl
{
	public ControlContainer()
	{
	}

	/** Writes the children only. */
	@Override
	public void render(HtmlTextWriter writer)
	{
		renderChildren(writer);
	}

	public void addControl(rp child)
	{
		getControls().Add(child);
	}
}
