// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An exception raised by the runtime itself (.NET SystemException). */
public class SystemException extends iq
{
	public SystemException()
	{
	}

	public SystemException(java.lang.String message)
	{
		super(message);
	}

	public SystemException(java.lang.String message, java.lang.Throwable cause)
	{
		super(message, cause);
	}
}
