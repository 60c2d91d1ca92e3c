// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A value outside the range of its type (.NET OverflowException). */
public class ls extends SystemException
{
	public ls()
	{
	}

	public ls(java.lang.String message)
	{
		super(message);
	}

	public ls(java.lang.String message, java.lang.Throwable cause)
	{
		super(message, cause);
	}
}
