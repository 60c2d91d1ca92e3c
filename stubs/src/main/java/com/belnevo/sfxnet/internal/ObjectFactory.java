// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Creates objects of a type, with or without constructor arguments (.NET Activator.CreateInstance). */
public class ObjectFactory extends com.belnevo.sfxnet.System.Object
{
	public static com.belnevo.sfxnet.System.Object createInstance(com.belnevo.sfxnet.System.Type type)
	{
		return Activator.createInstance(type);
	}

	public static com.belnevo.sfxnet.System.Object createInstance(com.belnevo.sfxnet.System.Type type, java.lang.Object[] args)
	{
		return Activator.createInstance(type, args);
	}
}
