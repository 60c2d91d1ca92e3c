// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Access to the settings registry (.NET Registry); its machine root is DefaultPersistStorage.defaultRegistry. */
public class Registry extends com.belnevo.sfxnet.System.Object
{
	public Registry()
	{
	}
}
