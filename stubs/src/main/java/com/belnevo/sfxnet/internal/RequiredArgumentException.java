// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A required argument that is missing (.NET ArgumentException). */
public class RequiredArgumentException extends ArgumentException
{
	public RequiredArgumentException(java.lang.String message)
	{
		super(message);
	}
}
