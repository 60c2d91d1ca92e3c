// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A memory stream used for image bytes (.NET MemoryStream). */
public class ByteBufferStream extends MemoryStream
{
	public ByteBufferStream()
	{
	}

	public ByteBufferStream(short[] data)
	{
		super(data);
	}
}
