// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Type information for components (.NET TypeDescriptor). */
public class TypeDescriptor extends com.belnevo.sfxnet.System.Object
{
	/** The converter of a type: built in for the runtime's simple types, else the base converter. */
	public static com.belnevo.sfxnet.System.ComponentModel.TypeConverter getConverter(com.belnevo.sfxnet.System.Type type)
	{
		return com.belnevo.sfxnet.System.ComponentModel.TypeConverter.forType(type);
	}
}
