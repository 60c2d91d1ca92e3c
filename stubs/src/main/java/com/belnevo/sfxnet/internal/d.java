// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A general exception (.NET Exception) made from a message or from a cause. */
public class d extends iq
{
	public d(java.lang.String message)
	{
		super(message);
	}

	public d(java.lang.Throwable cause)
	{
		super(cause);
	}
}
