// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A link element of the page head (.NET HtmlLink). pE = Attributes. */
public class tb extends WebControl
{
	public tb()
	{
		super("link");
	}

	public void setHref(java.lang.String url)
	{
		getAttributes().set("href", url);
	}

	/** Attributes. */
	public AttributeMap pE()
	{
		return getAttributes();
	}
}
