// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A data binding or descriptor that cannot be resolved. */
public class BindingException extends SystemException
{
	public BindingException()
	{
	}

	public BindingException(java.lang.String message)
	{
		super(message);
	}

	public BindingException(java.lang.String message, java.lang.Throwable cause)
	{
		super(message, cause);
	}
}
