// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A memory stream under its short runtime name (.NET MemoryStream). */
public class ke extends MemoryStream
{
	public ke()
	{
	}

	/** Close(). */
	public void d()
	{
		close();
	}

	/** Position = value. */
	public void g(long value)
	{
		setPosition(value);
	}

	/** ToArray(). */
	public short[] jS()
	{
		return toArray();
	}
}
