// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A value ordered against others of its type (.NET IComparable&lt;T&gt;); l is CompareTo. */
public interface jc<T0>
{
	/** CompareTo: less than 0, 0 or more than 0 as this value comes before, with or after the other. */
	int l(T0 other);
}
