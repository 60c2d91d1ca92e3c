// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections.Generic;

public interface IList<T0> extends com.belnevo.sfxnet.System.Collections.Generic.ICollection<T0>
{
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
	}
}
