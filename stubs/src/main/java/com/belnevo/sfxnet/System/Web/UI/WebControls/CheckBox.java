// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Web.UI.WebControls;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

/**
 * A check box with its label (.NET CheckBox): an input element followed by a label for it, inside
 * a span when the control has a class or style.
 */
public class CheckBox extends com.belnevo.sfxnet.internal.WebControl
{
	private java.lang.String text;
	private boolean checked;

	public CheckBox()
	{
		super("span");
	}

	public void setText(java.lang.String value)
	{
		text = value;
	}

	public boolean getChecked()
	{
		return checked;
	}

	public void setChecked(boolean value)
	{
		checked = value;
	}

	/** The input type, "checkbox". */
	protected java.lang.String inputType()
	{
		return "checkbox";
	}

	/** The name the input is posted under. */
	protected java.lang.String inputName()
	{
		return getUniqueId();
	}

	/** The value posted when checked; none for a check box. */
	protected java.lang.String inputValue()
	{
		return null;
	}

	@Override
	public void render(HtmlTextWriter writer)
	{
		boolean wrapped = (getCssClass() != null && getCssClass().length() > 0) || getStyle().getCount() > 0
			|| !getWidth().isEmpty() || !getHeight().isEmpty();
		if (wrapped)
		{
			if (getCssClass() != null && getCssClass().length() > 0)
				writer.addAttribute("class", getCssClass());
			if (!getWidth().isEmpty())
				writer.addStyleAttribute("width", getWidth().ToString());
			if (!getHeight().isEmpty())
				writer.addStyleAttribute("height", getHeight().ToString());
			getStyle().addStylesToRender(writer);
			writer.renderBeginTag("span");
		}
		java.lang.String clientId = getClientID();
		writer.addAttribute("id", clientId);
		writer.addAttribute("type", inputType());
		writer.addAttribute("name", inputName());
		if (inputValue() != null)
			writer.addAttribute("value", inputValue());
		if (checked)
			writer.addAttribute("checked", "checked");
		if (!isEnabled())
			writer.addAttribute("disabled", "disabled");
		if (getTabIndex() != 0)
			writer.addAttribute("tabindex", java.lang.Integer.toString(getTabIndex()));
		getAttributes().addAttributes(writer);
		writer.renderBeginTag("input");
		writer.renderEndTag();
		if (text != null && text.length() > 0)
		{
			writer.addAttribute("for", clientId);
			writer.renderBeginTag("label");
			writer.write(text);
			writer.renderEndTag();
		}
		if (wrapped)
			writer.renderEndTag();
	}
}
