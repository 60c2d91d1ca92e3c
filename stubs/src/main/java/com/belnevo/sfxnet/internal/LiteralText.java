// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Markup text written as given (.NET LiteralControl, as the user control parser makes it). */
public class LiteralText extends LiteralControl
{
	public LiteralText(java.lang.String text)
	{
		super(text);
	}
}
