// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Orders two objects (.NET IComparer): less than 0, 0 or more than 0. */
public interface IComparer
{
	int Compare(com.belnevo.sfxnet.System.Object x, com.belnevo.sfxnet.System.Object y);
}
