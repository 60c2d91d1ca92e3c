// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The default value of a property (.NET DefaultValueAttribute). */
public class DefaultValueAttribute extends com.belnevo.sfxnet.System.Attribute
{
	private final com.belnevo.sfxnet.System.Object value;

	public DefaultValueAttribute(java.lang.Object value)
	{
		this.value = ValueConverter.toNetObject(value);
	}

	public com.belnevo.sfxnet.System.Object getValue()
	{
		return value;
	}
}
