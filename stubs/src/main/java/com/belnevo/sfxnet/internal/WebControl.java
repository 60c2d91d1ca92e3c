// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;

/**
 * A control rendered as one HTML element (.NET WebControl): id, class, width and height, style,
 * disabled, tabindex and the other attributes go on the tag, the children inside it.
 * Obfuscated names: c/b(Unit) = Width/Height setters, rk/rj = Width/Height, dg/rh = CssClass,
 * mP = Enabled, V = TabIndex.
 */
public class WebControl extends Control
{
	private java.lang.String tagName;
	private final Unit width = new Unit();
	private final Unit height = new Unit();
	private java.lang.String cssClass;
	private boolean enabled = true;
	private int tabIndex;
	private com.belnevo.sfxnet.System.Drawing.Color backColor;

	public WebControl()
	{
		this("span");
	}

	public WebControl(java.lang.String tagName)
	{
		this.tagName = tagName;
	}

	/** Key of the control in posted page state: its unique ID. */
	public java.lang.String getKey()
	{
		return getUniqueId();
	}

	// --- size ---

	public Unit getWidth()
	{
		return width;
	}

	public void setWidth(Unit value)
	{
		width.copyFrom(value);
	}

	public Unit getHeight()
	{
		return height;
	}

	public void setHeight(Unit value)
	{
		height.copyFrom(value);
	}

	/** Width = value. */
	public void c(Unit value)
	{
		width.copyFrom(value);
	}

	/** Height = value. */
	public void b(Unit value)
	{
		height.copyFrom(value);
	}

	/** Width. */
	public Unit rk()
	{
		return width;
	}

	/** Height. */
	public Unit rj()
	{
		return height;
	}

	// --- appearance ---

	public java.lang.String getCssClass()
	{
		return cssClass;
	}

	public void setCssClass(java.lang.String value)
	{
		cssClass = value;
	}

	/** CssClass = value (the rendered class, whatever a subclass does with setCssClass). */
	public void dg(java.lang.String value)
	{
		cssClass = value;
	}

	/** CssClass. */
	public java.lang.String rh()
	{
		return cssClass;
	}

	public com.belnevo.sfxnet.System.Drawing.Color getBackColor()
	{
		if (backColor == null)
			backColor = com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(new java.awt.Color(0, true));
		return backColor;
	}

	public void setBackColor(com.belnevo.sfxnet.System.Drawing.Color value)
	{
		backColor = value;
	}

	// --- state ---

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean value)
	{
		enabled = value;
	}

	/** Enabled. */
	public boolean mP()
	{
		return enabled;
	}

	public int getTabIndex()
	{
		return tabIndex;
	}

	public void setTabIndex(int value)
	{
		tabIndex = value;
	}

	/** TabIndex = value. */
	public void V(int value)
	{
		tabIndex = value;
	}

	/** Runs the pre-render stage for this control and its children (looked up by name). */
	public void PreRenderRecursiveInternal()
	{
		preRenderTree();
	}

	// --- rendering ---

	@Override
	public void render(HtmlTextWriter writer)
	{
		addAttributesToRender(writer);
		writer.renderBeginTag(tagName);
		renderContents(writer);
		writer.renderEndTag();
	}

	/** Queues id, class, style, size, disabled, tabindex and the markup attributes for the tag. */
	protected void addAttributesToRender(HtmlTextWriter writer)
	{
		if (getID() != null)
			writer.addAttribute("id", getClientID());
		if (cssClass != null && cssClass.length() > 0)
			writer.addAttribute("class", cssClass);
		if (!enabled)
			writer.addAttribute("disabled", "disabled");
		if (tabIndex != 0)
			writer.addAttribute("tabindex", java.lang.Integer.toString(tabIndex));
		getAttributes().addAttributes(writer);
		if (!width.isEmpty())
			writer.addStyleAttribute("width", width.ToString());
		if (!height.isEmpty())
			writer.addStyleAttribute("height", height.ToString());
		getStyle().addStylesToRender(writer);
	}

	/** Writes what goes inside the tag: the children. */
	protected void renderContents(HtmlTextWriter writer)
	{
		renderChildren(writer);
	}
}
