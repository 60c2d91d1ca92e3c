// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System;

public class Double extends com.belnevo.sfxnet.System.Object
{
	public static class b extends com.belnevo.sfxnet.System.Object
	{
	}
}
