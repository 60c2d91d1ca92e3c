// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Access to a resource that is denied (.NET UnauthorizedAccessException). */
public class AccessException extends SystemException
{
	public AccessException(java.lang.String message)
	{
		super(message);
	}

	public AccessException(java.lang.String message, java.lang.Throwable cause)
	{
		super(message, cause);
	}
}
