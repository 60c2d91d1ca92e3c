// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Activator.CreateInstance(Type) under its obfuscated name. */
public class e extends com.belnevo.sfxnet.System.Object
{
	public static com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Type type)
	{
		return Activator.createInstance(type);
	}
}
