// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An image could not be encoded or decoded (.NET ExternalException from GDI+). */
public class ImageException extends SystemException
{
	public ImageException(java.lang.String message)
	{
		super(message);
	}

	public ImageException(java.lang.String message, java.lang.Throwable cause)
	{
		super(message, cause);
	}
}
