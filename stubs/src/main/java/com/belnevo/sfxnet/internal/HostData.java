// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Data of the web application: its name. */
public class HostData extends com.belnevo.sfxnet.System.Object
{
	private final java.lang.String name;

	public HostData(java.lang.String name)
	{
		this.name = name;
	}

	public java.lang.String getName()
	{
		return name;
	}
}
