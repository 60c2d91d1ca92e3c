// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/** A label (.NET Label): a span holding its text as given, or its children when it has no text. */
public class TextLabel extends WebControl
{
	private java.lang.String text;

	public TextLabel()
	{
		this("span");
	}

	/** A control of another tag that shows its text the same way (TableCell). */
	protected TextLabel(java.lang.String tagName)
	{
		super(tagName);
	}

	public void setText(java.lang.String value)
	{
		text = value;
	}

	@Override
	protected void renderContents(HtmlTextWriter writer)
	{
		if (text != null && text.length() > 0)
			writer.write(text);
		else
			super.renderContents(writer);
	}
}
