// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A general exception with a message (.NET Exception). */
public class GeneralException extends iq
{
	public GeneralException(java.lang.String message)
	{
		super(message);
	}

	public GeneralException(java.lang.String message, java.lang.Throwable cause)
	{
		super(message, cause);
	}
}
