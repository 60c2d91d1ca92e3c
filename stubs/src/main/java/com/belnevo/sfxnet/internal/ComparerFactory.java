// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Hands out the default equality comparer for a key type. */
public class ComparerFactory extends com.belnevo.sfxnet.System.Object
{
	public static <T> IEqualityComparer<T> getDefault()
	{
		return EqualityComparer.getDefault();
	}
}
