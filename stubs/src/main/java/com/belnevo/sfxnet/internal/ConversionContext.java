// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The context of a type conversion (.NET ITypeDescriptorContext); carries no data here. */
public class ConversionContext extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.FormatProvider
{
}
