// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A web control rendered as an element of the given tag (.NET WebControl(tag)). */
public class WebControl2 extends WebControl
{
	public WebControl2(java.lang.String tagName)
	{
		super(tagName);
	}
}
