// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A text that does not have the expected format (.NET FormatException). */
public class FormatException extends is
{
	public FormatException()
	{
	}

	public FormatException(java.lang.String message)
	{
		super(message);
	}

	public FormatException(java.lang.String message, java.lang.Throwable cause)
	{
		super(message, cause);
	}
}
