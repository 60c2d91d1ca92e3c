// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Arguments of an assembly-resolve event (.NET ResolveEventArgs): the name asked for. */
public class ResolveEventArgs extends com.belnevo.sfxnet.System.EventArgs
{
	private final java.lang.String name;

	public ResolveEventArgs(java.lang.String name)
	{
		this.name = name;
	}

	public java.lang.String getName()
	{
		return name;
	}
}
