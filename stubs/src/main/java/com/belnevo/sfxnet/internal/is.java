// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A text that does not have the expected format (.NET FormatException). */
public class is extends SystemException
{
	public is()
	{
	}

	public is(java.lang.String message)
	{
		super(message);
	}

	public is(java.lang.String message, java.lang.Throwable cause)
	{
		super(message, cause);
	}
}
