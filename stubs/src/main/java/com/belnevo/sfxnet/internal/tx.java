// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A script file the script manager writes as a script element (.NET ScriptReference). */
public class tx extends com.belnevo.sfxnet.System.Object
{
	private final java.lang.String path;

	public tx(java.lang.String path)
	{
		this.path = path;
	}

	public java.lang.String getPath()
	{
		return path;
	}
}
