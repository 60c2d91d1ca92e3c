// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

/** Base of event arguments (.NET EventArgs). */
public class EventArgs extends com.belnevo.sfxnet.System.Object
{
	/** The arguments of an event that carries none. */
	public static final EventArgs Empty = new EventArgs();

	/** Empty (obfuscated name). */
	public static final EventArgs hC = Empty;

	public EventArgs()
	{
	}
}
