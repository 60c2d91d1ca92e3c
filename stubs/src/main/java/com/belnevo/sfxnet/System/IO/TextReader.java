// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.IO;

import com.belnevo.sfxnet.internal.StreamException;

/** Reads characters (.NET System.IO.TextReader), over a java.io.Reader. */
public class TextReader extends com.belnevo.sfxnet.System.Object
{
	private final java.io.BufferedReader reader;

	public TextReader(java.io.Reader reader)
	{
		this.reader = reader instanceof java.io.BufferedReader ? (java.io.BufferedReader) reader : new java.io.BufferedReader(reader);
	}

	/** The next line without its end (\n, \r or \r\n), null at the end. */
	public java.lang.String readLine()
	{
		try
		{
			return reader.readLine();
		}
		catch (java.io.IOException e)
		{
			throw new StreamException(e.getMessage(), e);
		}
	}

	public void close()
	{
		try
		{
			reader.close();
		}
		catch (java.io.IOException e)
		{
			throw new StreamException(e.getMessage(), e);
		}
	}

	/** This reader seen as a java.io.Reader. */
	public java.io.Reader asReader()
	{
		return reader;
	}

	/** Readers handed between the public API (java.io.Reader) and the runtime. */
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
		public static TextReader getNETObject(java.io.Reader reader)
		{
			return reader == null ? null : new TextReader(reader);
		}
	}
}
