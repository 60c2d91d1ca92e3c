// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Base of the project's own type converters (.NET TypeConverter). */
public class TypeConverterBase extends com.belnevo.sfxnet.System.ComponentModel.TypeConverter
{
	public TypeConverterBase()
	{
	}
}
