// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A range of characters in a string (.NET System.Drawing.CharacterRange). */
public class fn extends com.belnevo.sfxnet.System.Object
{
	private final int first;
	private final int length;

	public fn(int first, int length)
	{
		this.first = first;
		this.length = length;
	}

	public int getFirst()
	{
		return this.first;
	}

	public int getLength()
	{
		return this.length;
	}
}
