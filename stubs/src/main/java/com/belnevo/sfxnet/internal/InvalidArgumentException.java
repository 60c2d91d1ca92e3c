// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An argument that is not valid (.NET ArgumentException). */
public class InvalidArgumentException extends ArgumentException
{
	public InvalidArgumentException(java.lang.String message)
	{
		super(message);
	}
}
