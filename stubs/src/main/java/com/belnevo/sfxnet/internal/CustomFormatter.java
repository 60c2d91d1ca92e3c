// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** .NET ICustomFormatter; the base formats a value by a .NET format string in the provider's culture. */
public class CustomFormatter extends com.belnevo.sfxnet.System.Object
{
	public java.lang.String format(java.lang.String format, java.lang.Object value, FormatProvider provider)
	{
		return NetFormat.format(value, format, provider);
	}
}
