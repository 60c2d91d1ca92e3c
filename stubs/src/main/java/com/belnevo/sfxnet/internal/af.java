// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Marks the data fields and groupings that compare values (no members). */
public interface af
{
}
