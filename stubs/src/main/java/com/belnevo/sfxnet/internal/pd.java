// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

public class pd extends com.belnevo.sfxnet.System.Object
{
	public static class c extends com.belnevo.sfxnet.System.Object
	{
	}
}
