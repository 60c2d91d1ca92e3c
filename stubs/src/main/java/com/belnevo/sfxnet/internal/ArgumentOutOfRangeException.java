// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An argument outside the allowed range (.NET ArgumentOutOfRangeException). */
public class ArgumentOutOfRangeException extends ArgumentException
{
	public ArgumentOutOfRangeException(java.lang.String message)
	{
		super(message);
	}
}
