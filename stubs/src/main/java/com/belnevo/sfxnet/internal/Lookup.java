// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

public class Lookup<T0, T1> extends com.belnevo.sfxnet.System.Collections.Generic.Dictionary<T0, T1>
{
	public static class DepthHolder<T0, T1> extends com.belnevo.sfxnet.System.Object
	{
	}
	public static class Entry extends com.belnevo.sfxnet.System.Object
	{
	}
	public static class Result extends com.belnevo.sfxnet.System.Object
	{
	}
}
