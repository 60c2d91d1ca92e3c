// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Pseudo-random numbers (.NET Random). */
public class RandomSource extends com.belnevo.sfxnet.System.Object
{
	private final java.util.Random random = new java.util.Random();

	public RandomSource()
	{
	}

	/** A number from 0 up to, not including, maxValue (0 when maxValue is 0). */
	public int nextInt(int maxValue)
	{
		if (maxValue < 0)
			throw new ArgumentOutOfRangeException("'maxValue' must be greater than zero.");
		return maxValue == 0 ? 0 : random.nextInt(maxValue);
	}
}
