// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An assembly that cannot be found or loaded (.NET FileLoadException / FileNotFoundException). */
public class AssemblyLoadException extends SystemException
{
	public AssemblyLoadException()
	{
	}

	public AssemblyLoadException(java.lang.String message)
	{
		super(message);
	}

	public AssemblyLoadException(java.lang.String message, java.lang.Throwable cause)
	{
		super(message, cause);
	}
}
