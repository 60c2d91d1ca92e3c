// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An argument that is not valid (.NET ArgumentException): the base of the runtime's argument exceptions. */
public class i extends SystemException
{
	private final java.lang.String paramName;

	public i()
	{
		this(null, null, null);
	}

	public i(java.lang.String message)
	{
		this(message, null, null);
	}

	public i(java.lang.String message, java.lang.String paramName)
	{
		this(message, paramName, null);
	}

	public i(java.lang.String message, java.lang.String paramName, java.lang.Throwable cause)
	{
		super(withParamName(message == null ? "Value does not fall within the expected range." : message, paramName), cause);
		this.paramName = paramName;
	}

	/** The name of the parameter the exception is about (null when none was given). */
	public java.lang.String getParamName()
	{
		return paramName;
	}

	static java.lang.String withParamName(java.lang.String message, java.lang.String paramName)
	{
		return paramName == null || paramName.isEmpty() ? message : message + " (Parameter '" + paramName + "')";
	}
}
