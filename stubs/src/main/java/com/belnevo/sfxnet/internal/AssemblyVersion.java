// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The version of an assembly name; the no-argument one is 0.0. */
public class AssemblyVersion extends Version
{
	public AssemblyVersion()
	{
	}

	public AssemblyVersion(java.lang.String text)
	{
		super(text);
	}
}
