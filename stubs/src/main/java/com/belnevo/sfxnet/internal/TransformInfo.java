// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * The resource lookup a painting state carries (the same .NET ResourceManager as
 * {@link ResourceManager}): strings and objects by key from the loaded resource set.
 */
public class TransformInfo extends com.belnevo.sfxnet.System.Object
{
	/** The loaded resource set; null until one is loaded. */
	protected nb resourceSet;

	/** The string of a key in the loaded set, or null. */
	public java.lang.String getString(java.lang.String name)
	{
		return resourceSet == null ? null : resourceSet.getString(name);
	}

	/** The object of a key in the loaded set, or null. */
	public com.belnevo.sfxnet.System.Object getObject(java.lang.String name)
	{
		return resourceSet == null ? null : resourceSet.getObject(name);
	}
}
