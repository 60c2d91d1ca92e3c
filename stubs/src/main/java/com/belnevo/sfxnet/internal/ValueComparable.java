// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A value type with an order of its own (used as a type bound only). */
public interface ValueComparable<T0>
{
}
