// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * An HTML element of any tag (.NET HtmlGenericControl). pF = Style, pE = Attributes,
 * cH = InnerText.
 */
public class sv extends WebControl
{
	public sv(java.lang.String tagName)
	{
		super(tagName);
	}

	/** Style. */
	public CssStyle pF()
	{
		return getStyle();
	}

	/** Attributes. */
	public AttributeMap pE()
	{
		return getAttributes();
	}

	/** InnerText = text: the element then holds only that text, HTML-encoded. */
	public void cH(java.lang.String text)
	{
		getControls().Clear();
		getControls().Add(new LiteralControl(com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter.encode(text)));
	}
}
