// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/** A text input element (.NET HtmlInputText): input type="text" with name and value. */
public class ValueBox extends WebControl
{
	private java.lang.String value;

	public ValueBox()
	{
		super("input");
	}

	public java.lang.String getValue()
	{
		return value;
	}

	public void setValue(java.lang.String text)
	{
		value = text;
	}

	@Override
	protected void addAttributesToRender(HtmlTextWriter writer)
	{
		if (getID() != null)
			writer.addAttribute("name", getUniqueId());
		writer.addAttribute("type", "text");
		if (value != null)
			writer.addAttribute("value", value);
		super.addAttributesToRender(writer);
	}
}
