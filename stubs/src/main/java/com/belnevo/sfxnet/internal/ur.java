// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A panel with a background image (.NET Panel): a div. cZ = BackImageUrl, pF = Style. */
public class ur extends WebControl
{
	public ur()
	{
		super("div");
	}

	/** BackImageUrl = url. */
	public void cZ(java.lang.String url)
	{
		getStyle().set("background-image", url == null || url.length() == 0 ? null : "url(" + url + ")");
	}

	/** Style. */
	public CssStyle pF()
	{
		return getStyle();
	}
}
