// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A null or unusable argument (.NET ArgumentNullException), made from a message first. */
public class ArgumentNullException extends j
{
	public ArgumentNullException()
	{
		super("Value cannot be null.", null, null);
	}

	public ArgumentNullException(java.lang.String message)
	{
		super(message, null, null);
	}

	public ArgumentNullException(java.lang.String message, java.lang.String paramName)
	{
		super(message, paramName, null);
	}

	public ArgumentNullException(java.lang.String message, java.lang.String paramName, java.lang.Throwable cause)
	{
		super(message, paramName, cause);
	}
}
