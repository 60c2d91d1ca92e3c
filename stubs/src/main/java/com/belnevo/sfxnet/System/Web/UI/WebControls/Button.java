// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Web.UI.WebControls;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/** A push button (.NET Button): input type="submit" with its text as value. */
public class Button extends com.belnevo.sfxnet.internal.WebControl
{
	private java.lang.String text;
	private java.lang.String onClientClick;

	public Button()
	{
		super("input");
	}

	public java.lang.String getText()
	{
		return text == null ? "" : text;
	}

	public void setText(java.lang.String value)
	{
		text = value;
	}

	/** Script run in the browser on click, before any post. */
	public void setOnClientClick(java.lang.String value)
	{
		onClientClick = value;
	}

	/** OnClientClick = value. */
	public void cW(java.lang.String value)
	{
		setOnClientClick(value);
	}

	@Override
	protected void addAttributesToRender(HtmlTextWriter writer)
	{
		writer.addAttribute("type", "submit");
		writer.addAttribute("name", getUniqueId());
		writer.addAttribute("value", getText());
		if (onClientClick != null && onClientClick.length() > 0)
			writer.addAttribute("onclick", onClientClick);
		super.addAttributesToRender(writer);
	}
}
