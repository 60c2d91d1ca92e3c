// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An exception thrown by a member invoked through reflection (.NET TargetInvocationException); the cause is the member's exception. */
public class TargetException extends SystemException
{
	public TargetException()
	{
	}

	public TargetException(java.lang.String message)
	{
		super(message);
	}

	public TargetException(java.lang.String message, java.lang.Throwable cause)
	{
		super(message, cause);
	}
}
