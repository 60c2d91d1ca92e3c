// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A value whose text cannot be read as the requested type (a failed conversion by parsing). */
public class InvalidValueException extends ConversionException
{
	public InvalidValueException(java.lang.String message)
	{
		super(message);
	}

	public InvalidValueException(java.lang.String message, java.lang.Throwable cause)
	{
		super(message, cause);
	}
}
