// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A data format (an image or file format) that is not supported. */
public class UnsupportedFormatException extends SystemException
{
	public UnsupportedFormatException()
	{
	}

	public UnsupportedFormatException(java.lang.String message)
	{
		super(message);
	}

	public UnsupportedFormatException(java.lang.String message, java.lang.Throwable cause)
	{
		super(message, cause);
	}
}
