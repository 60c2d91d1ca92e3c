// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An argument that is not valid (.NET ArgumentException). */
public class ArgumentException extends i
{
	public ArgumentException(java.lang.String message)
	{
		super(message);
	}

	public ArgumentException(java.lang.String message, java.lang.String paramName)
	{
		super(message, paramName);
	}
}
