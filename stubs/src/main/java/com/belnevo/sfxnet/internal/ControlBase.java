// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * Base of the editor user controls (a user control). Render goes through prepareRender, which
 * writes the children.
 */
public class ControlBase extends UserControlBase
{
	public ControlBase()
	{
	}

	@Override
	public void render(HtmlTextWriter writer)
	{
		prepareRender(writer);
	}

	/** Writes the children; editors override it to update their parts first. */
	public void prepareRender(HtmlTextWriter writer)
	{
		renderChildren(writer);
	}
}
