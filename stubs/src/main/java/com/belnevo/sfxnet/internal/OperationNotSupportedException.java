// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An operation that is not supported (.NET NotSupportedException). */
public class OperationNotSupportedException extends ln
{
	public OperationNotSupportedException(java.lang.String message)
	{
		super(message);
	}
}
