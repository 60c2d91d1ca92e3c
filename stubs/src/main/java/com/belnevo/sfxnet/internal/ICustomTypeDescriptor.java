// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A component that describes its own properties (.NET ICustomTypeDescriptor). */
public interface ICustomTypeDescriptor
{
	com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection getProperties();
}
