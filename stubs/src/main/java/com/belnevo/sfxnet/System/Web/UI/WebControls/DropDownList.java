// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Web.UI.WebControls;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/** A drop-down list (.NET DropDownList): a select element with an option per item. */
public class DropDownList extends com.belnevo.sfxnet.internal.ListControlBase
{
	public DropDownList()
	{
		super("select");
	}

	@Override
	protected void addAttributesToRender(HtmlTextWriter writer)
	{
		writer.addAttribute("name", getUniqueId());
		super.addAttributesToRender(writer);
	}

	@Override
	protected void renderContents(HtmlTextWriter writer)
	{
		int selected = getSelectedIndex();
		for (int i = 0; i < getItems().getCount(); i++)
		{
			com.belnevo.sfxnet.internal.ListItem item = getItems().get(i);
			if (i == selected)
				writer.addAttribute("selected", "selected");
			writer.addAttribute("value", item.getValue());
			writer.renderBeginTag("option");
			writer.write(HtmlTextWriter.encode(item.getText()));
			writer.renderEndTag();
		}
	}
}
