// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/** Markup text written as given (.NET LiteralControl). */
public class LiteralControl extends rp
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
