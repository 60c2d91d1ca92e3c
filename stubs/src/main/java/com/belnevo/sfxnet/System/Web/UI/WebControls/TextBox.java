// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Web.UI.WebControls;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/** A one-line text box (.NET TextBox): input type="text" with name and value. */
public class TextBox extends com.belnevo.sfxnet.internal.WebControl
{
	private java.lang.String text;

	public TextBox()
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

	/** CssClass = value. */
	public void setControlCssClass(java.lang.String value)
	{
		dg(value);
	}

	@Override
	protected void addAttributesToRender(HtmlTextWriter writer)
	{
		writer.addAttribute("name", getUniqueId());
		writer.addAttribute("type", "text");
		if (text != null && text.length() > 0)
			writer.addAttribute("value", text);
		super.addAttributesToRender(writer);
	}
}
