// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A general exception with a message (.NET Exception). */
public class ku extends iq
{
	public ku(java.lang.String message)
	{
		super(message);
	}
}
