// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections;

public interface IList extends com.belnevo.sfxnet.System.Collections.ICollection
{
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
	}
}
