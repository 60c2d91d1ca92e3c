// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

public class Holders extends com.belnevo.sfxnet.System.Object
{
	public static class DepthHolder extends com.belnevo.sfxnet.System.Object
	{
	}
	public static class KeyValueHolder extends com.belnevo.sfxnet.System.Object
	{
	}
}
