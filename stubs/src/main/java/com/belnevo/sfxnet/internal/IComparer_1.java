// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Orders two values (.NET IComparer&lt;T&gt;): less than 0, 0 or more than 0. */
public interface IComparer_1<T0>
{
	int Compare(T0 x, T0 y);
}
