// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * Markup text written as given (.NET LiteralControl). A WebControl like the other controls, so
 * that code walking a control's children as web controls (a context menu) takes it too; the tag
 * settings are not written.
 */
public class LiteralControl extends WebControl
{
	private java.lang.String text;

	public LiteralControl(java.lang.String text)
	{
		this.text = text;
	}

	@Override
	public void render(HtmlTextWriter writer)
	{
		writer.write(text);
	}
}
