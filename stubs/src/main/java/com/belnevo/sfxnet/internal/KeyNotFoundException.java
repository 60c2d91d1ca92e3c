// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A key that a dictionary does not hold (.NET KeyNotFoundException). */
public class KeyNotFoundException extends SystemException
{
	public KeyNotFoundException()
	{
	}

	public KeyNotFoundException(java.lang.String message)
	{
		super(message);
	}
}
