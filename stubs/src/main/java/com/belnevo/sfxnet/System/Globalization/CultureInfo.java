// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Globalization;

public class CultureInfo extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.FormatProvider
{
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
	}
}
