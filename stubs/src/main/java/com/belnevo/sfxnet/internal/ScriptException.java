// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A failure while invoking script or delegate code. */
public class ScriptException extends SystemException
{
	public ScriptException(java.lang.String message)
	{
		super(message);
	}

	public ScriptException(java.lang.Throwable cause)
	{
		super(cause == null ? null : cause.toString(), cause);
	}
}
