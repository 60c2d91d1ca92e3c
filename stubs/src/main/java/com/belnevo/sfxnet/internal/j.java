// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A null argument where a value is required (.NET ArgumentNullException), made from the parameter name. */
public class j extends i
{
	public j(java.lang.String paramName)
	{
		super("Value cannot be null.", paramName);
	}

	public j(java.lang.String paramName, java.lang.String message)
	{
		super(message, paramName);
	}

	protected j(java.lang.String message, java.lang.String paramName, java.lang.Throwable cause)
	{
		super(message, paramName, cause);
	}
}
