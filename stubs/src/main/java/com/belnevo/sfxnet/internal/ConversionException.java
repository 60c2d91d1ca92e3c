// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A value that cannot be converted to the requested type (.NET InvalidCastException). */
public class ConversionException extends SystemException
{
	public ConversionException()
	{
	}

	public ConversionException(java.lang.String message)
	{
		super(message);
	}

	public ConversionException(java.lang.String message, java.lang.Throwable cause)
	{
		super(message, cause);
	}
}
