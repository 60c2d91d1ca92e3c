// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A second instance of a type that allows only its registered instances. */
public class NotMultitonException extends InvalidOperationException
{
	public NotMultitonException()
	{
	}
}
