// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Shared constant values. */
public class Constants extends com.belnevo.sfxnet.System.Object
{
	/** The ID of a region that stands for no particular item: -1, never a command ID. */
	public static int defaultId()
	{
		return -1;
	}
}
