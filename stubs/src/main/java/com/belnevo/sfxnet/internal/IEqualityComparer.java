// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Equality and hashing of keys (.NET IEqualityComparer&lt;T&gt;). */
public interface IEqualityComparer<T0>
{
	boolean areEqual(T0 x, T0 y);

	int getHashCode(T0 obj);
}
