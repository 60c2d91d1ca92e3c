// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An HTML element of any tag holding child controls (.NET HtmlGenericControl). */
public class ControlReference extends WebControl
{
	public ControlReference(java.lang.String tagName)
	{
		super(tagName);
	}
}
