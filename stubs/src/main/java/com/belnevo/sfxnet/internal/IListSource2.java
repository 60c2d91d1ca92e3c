// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A list that describes the properties of its items (.NET ITypedList). */
public interface IListSource2
{
	com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection getItemProperties(com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor[] listAccessors);
}
