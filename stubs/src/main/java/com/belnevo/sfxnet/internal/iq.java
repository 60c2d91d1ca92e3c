// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The root of the runtime's exceptions (.NET System.Exception). */
public class iq extends java.lang.RuntimeException
{
	public iq()
	{
	}

	public iq(java.lang.String message)
	{
		super(message);
	}

	public iq(java.lang.String message, java.lang.Throwable cause)
	{
		super(message, cause);
	}

	public iq(java.lang.Throwable cause)
	{
		super(cause);
	}
}
