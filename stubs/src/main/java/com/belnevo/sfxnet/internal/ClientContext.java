// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A panel: a div holding child controls (.NET Panel). */
public class ClientContext extends WebControl
{
	public ClientContext()
	{
		super("div");
	}
}
