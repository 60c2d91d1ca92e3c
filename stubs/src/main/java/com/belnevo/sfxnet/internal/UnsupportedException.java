// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An operation that is not supported (.NET NotSupportedException). */
public class UnsupportedException extends ln
{
	public UnsupportedException(java.lang.String message)
	{
		super(message);
	}
}
