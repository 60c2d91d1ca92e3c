// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * The comparer of the data fields and groupings (.NET IComparer under its short name): a is
 * Compare, so one of them goes wherever an IComparer is taken.
 */
public interface af extends IComparer
{
	/** Compare (obfuscated name): less than 0, 0 or more than 0. */
	int a(com.belnevo.sfxnet.System.Object x, com.belnevo.sfxnet.System.Object y);

	@Override
	default int Compare(com.belnevo.sfxnet.System.Object x, com.belnevo.sfxnet.System.Object y)
	{
		return a(x, y);
	}
}
