// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.Stream;

/** Writes text to a stream in UTF-8 (.NET System.IO.StreamWriter). */
public class ko extends java.io.Writer
{
	private final java.io.Writer writer;

	public ko(Stream stream)
	{
		this.writer = new java.io.OutputStreamWriter(stream.asOutputStream(), java.nio.charset.StandardCharsets.UTF_8);
	}

	@Override
	public void write(char[] chars, int offset, int length)
	{
		try
		{
			writer.write(chars, offset, length);
		}
		catch (java.io.IOException e)
		{
			throw new StreamException(e.getMessage(), e);
		}
	}

	@Override
	public void flush()
	{
		try
		{
			writer.flush();
		}
		catch (java.io.IOException e)
		{
			throw new StreamException(e.getMessage(), e);
		}
	}

	@Override
	public void close()
	{
		try
		{
			writer.close();
		}
		catch (java.io.IOException e)
		{
			throw new StreamException(e.getMessage(), e);
		}
	}
}
