// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A page (.NET Page); see tu. */
public class Page extends tu
{
	public Page()
	{
	}

	/** Objects kept for the page by key. */
	public RequestState getItems()
	{
		return nx();
	}
}
