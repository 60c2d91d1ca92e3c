// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A checked exception thrown by the method a delegate called. */
public class DelegateInvocationException extends DelegateException
{
	public DelegateInvocationException(java.lang.Throwable cause)
	{
		super(cause);
	}
}
