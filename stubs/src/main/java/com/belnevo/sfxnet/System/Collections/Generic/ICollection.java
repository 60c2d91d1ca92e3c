// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections.Generic;

public interface ICollection<T0> extends com.belnevo.sfxnet.System.Collections.Generic.IEnumerable<T0>
{
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
	}
}
