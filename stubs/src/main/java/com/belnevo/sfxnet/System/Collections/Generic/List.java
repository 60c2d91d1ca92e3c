// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections.Generic;

public class List<T0> extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.System.Collections.Generic.IList<T0>, com.belnevo.sfxnet.System.Collections.IList
{
	public static class Enumerator<T0> extends com.belnevo.sfxnet.System.Object
	{
	}
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
	}
}
