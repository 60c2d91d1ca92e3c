// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A general exception (.NET Exception) made from a message or from a cause. A failed reflective
 * call is reported by what the called method threw, as a .NET delegate call reports it.
 */
public class d extends iq
{
	public d(java.lang.String message)
	{
		super(message);
	}

	public d(java.lang.Throwable cause)
	{
		super(target(cause).getMessage(), target(cause));
	}

	private static java.lang.Throwable target(java.lang.Throwable cause)
	{
		return cause instanceof java.lang.reflect.InvocationTargetException && cause.getCause() != null ? cause.getCause() : cause;
	}
}
