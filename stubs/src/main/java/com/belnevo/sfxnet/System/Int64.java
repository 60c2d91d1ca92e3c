// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

public class Int64 extends com.belnevo.sfxnet.System.Object
{
	public static class a extends com.belnevo.sfxnet.System.Object
	{
	}
}
