// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** TypeDescriptor.GetConverter under its obfuscated name. */
public class cx extends com.belnevo.sfxnet.System.Object
{
	public static com.belnevo.sfxnet.System.ComponentModel.TypeConverter g(com.belnevo.sfxnet.System.Type type)
	{
		return TypeDescriptor.getConverter(type);
	}
}
