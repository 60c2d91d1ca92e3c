// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A lock that could not be taken in the given time. */
public class LockTimeoutException extends SystemException
{
	public LockTimeoutException(java.lang.String message)
	{
		super(message);
	}
}
