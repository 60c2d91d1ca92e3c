// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** An assembly name as an assembly reports it (Assembly.GetName()), with its obfuscated accessors. */
public class AssemblyNameInfo extends AssemblyName
{
	public AssemblyNameInfo()
	{
	}

	public AssemblyNameInfo(java.lang.String displayName)
	{
		super(displayName);
	}

	/** The public key token. */
	public short[] kS()
	{
		return getKey();
	}

	/** Sets the version. */
	public void a(AssemblyVersion version)
	{
		setVersion(version);
	}
}
