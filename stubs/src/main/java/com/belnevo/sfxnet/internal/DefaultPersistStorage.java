// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Where settings are read from by default. */
public class DefaultPersistStorage extends com.belnevo.sfxnet.System.Object
{
	/** The root of the machine-wide settings (HKEY_LOCAL_MACHINE), in memory and empty unless set. */
	public static final RegistryKey defaultRegistry = new RegistryKey("HKEY_LOCAL_MACHINE");
}
