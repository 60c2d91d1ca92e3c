// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The context of a type conversion (.NET ITypeDescriptorContext): the object and property converted for. */
public interface ITypeDescriptorContext
{
	com.belnevo.sfxnet.System.Object getInstance();

	com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor getPropertyDescriptor();
}
