// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The context of a type conversion: the object whose property is converted, and that property. */
public class TypeDescriptorContext extends com.belnevo.sfxnet.System.Object implements ITypeDescriptorContext
{
	private final com.belnevo.sfxnet.System.Object instance;
	private final com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor propertyDescriptor;

	public TypeDescriptorContext(com.belnevo.sfxnet.System.Object instance, com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor propertyDescriptor)
	{
		this.instance = instance;
		this.propertyDescriptor = propertyDescriptor;
	}

	public com.belnevo.sfxnet.System.Object getInstance()
	{
		return instance;
	}

	public com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor getPropertyDescriptor()
	{
		return propertyDescriptor;
	}
}
