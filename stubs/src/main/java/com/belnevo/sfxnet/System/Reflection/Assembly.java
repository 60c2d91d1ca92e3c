// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Reflection;

/**
 * A .NET assembly as the converted code sees it: each project jar has one subclass per assembly,
 * which sets its identity in the constructor and may list its precompiled control types.
 */
public class Assembly extends com.belnevo.sfxnet.System.Object
{
	/** Display name: "Name, Version=..., Culture=..., PublicKeyToken=...". */
	protected java.lang.String fullName;
	protected java.lang.String imageRuntimeVersion;

	/** Precompiled control types plus the fast object factory; none by default. */
	protected java.lang.String[] getPrecompiledTypeNames()
	{
		return new java.lang.String[0];
	}

	/** Precompiled control types; none by default. */
	protected java.lang.String[] getControlNames()
	{
		return new java.lang.String[0];
	}
}
