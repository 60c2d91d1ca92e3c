// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

/** A value convertible to the base types (.NET IConvertible): boxed values and enum values. */
public interface IConvertible
{
	/** The value as an int (.NET IConvertible.ToInt32(IFormatProvider)). */
	int toInt32(com.belnevo.sfxnet.internal.FormatProvider provider);
}
