// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A member that cannot be found or invoked through reflection (.NET MissingMemberException). */
public class ReflectionException extends SystemException
{
	public ReflectionException()
	{
	}

	public ReflectionException(java.lang.String message)
	{
		super(message);
	}

	public ReflectionException(java.lang.String message, java.lang.Throwable cause)
	{
		super(message, cause);
	}
}
