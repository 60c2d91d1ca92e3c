// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A call that is not valid in the object's current state (.NET InvalidOperationException). */
public class InvalidOperationException extends SystemException
{
	public InvalidOperationException()
	{
	}

	public InvalidOperationException(java.lang.String message)
	{
		super(message);
	}

	public InvalidOperationException(java.lang.String message, java.lang.Throwable cause)
	{
		super(message, cause);
	}
}
