// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Int helper used to keep a computed index within bounds. */
public class Int32Box extends com.belnevo.sfxnet.System.Object
{
	/** The value, not below the floor (Math.Max(value, floor)). */
	public static int valueOf(int value, int floor)
	{
		return java.lang.Math.max(value, floor);
	}
}
