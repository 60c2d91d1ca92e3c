// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A delegate that cannot bind or call its method. */
public class DelegateException extends SystemException
{
	public DelegateException(java.lang.String message)
	{
		super(message);
	}

	public DelegateException(java.lang.Throwable cause)
	{
		super(cause != null ? cause.getMessage() : null, cause);
	}
}
