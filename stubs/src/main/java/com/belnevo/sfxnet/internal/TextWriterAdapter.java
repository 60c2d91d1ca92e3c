// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A text writer that appends to a character buffer (.NET StringWriter over a StringBuilder). */
public class TextWriterAdapter extends java.io.Writer
{
	private final CharBuffer buffer;

	public TextWriterAdapter(CharBuffer buffer)
	{
		this.buffer = buffer;
	}

	@Override
	public void write(char[] chars, int offset, int length)
	{
		buffer.append(new java.lang.String(chars, offset, length));
	}

	@Override
	public void flush()
	{
	}

	@Override
	public void close()
	{
	}

	@Override
	public java.lang.String toString()
	{
		return buffer.ToString();
	}
}
