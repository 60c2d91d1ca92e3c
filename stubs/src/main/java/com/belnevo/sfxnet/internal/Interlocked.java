// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

public class Interlocked extends com.belnevo.sfxnet.System.Object
{
	public static class CompareExchangeRef extends com.belnevo.sfxnet.System.Object
	{
	}
}
