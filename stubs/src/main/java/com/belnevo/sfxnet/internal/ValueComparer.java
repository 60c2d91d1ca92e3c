// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Compares two values for a grouping (less than 0, 0 or more than 0): the same comparer as af
 * under the readable name compare.
 */
public interface ValueComparer extends af
{
	int compare(com.belnevo.sfxnet.System.Object x, com.belnevo.sfxnet.System.Object y);

	@Override
	default int a(com.belnevo.sfxnet.System.Object x, com.belnevo.sfxnet.System.Object y)
	{
		return compare(x, y);
	}
}
