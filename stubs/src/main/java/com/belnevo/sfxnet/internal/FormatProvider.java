// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * .NET IFormatProvider: a source of culture-specific formatting (CultureInfo, NumberFormatInfo,
 * DateTimeFormatInfo). NetFormat reads the culture behind it.
 */
public interface FormatProvider
{
}
