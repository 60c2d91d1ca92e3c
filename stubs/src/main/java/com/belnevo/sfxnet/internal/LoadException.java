// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A type that cannot be loaded (.NET TypeLoadException). */
public class LoadException extends SystemException
{
	public LoadException()
	{
	}

	public LoadException(java.lang.String message)
	{
		super(message);
	}

	public LoadException(java.lang.String message, java.lang.Throwable cause)
	{
		super(message, cause);
	}
}
