// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

public class AtomicHelper extends com.belnevo.sfxnet.System.Object
{
	public static class ExchangeState extends com.belnevo.sfxnet.System.Object
	{
	}
}
