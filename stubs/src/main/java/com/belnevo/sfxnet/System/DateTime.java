// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

public class DateTime extends com.belnevo.sfxnet.System.Object
{
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
	}
	public static class TryParseExact_String_String_IFormatProvider_Enum_DateTime_r extends com.belnevo.sfxnet.System.Object
	{
	}
}
