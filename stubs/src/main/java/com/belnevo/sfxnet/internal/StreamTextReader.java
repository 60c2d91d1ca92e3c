// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.IO.TextReader;

/**
 * Reads the text of a stream (.NET System.IO.StreamReader): UTF-8 unless a byte order mark says
 * UTF-16; the mark itself is skipped.
 */
public class StreamTextReader extends TextReader
{
	public StreamTextReader(Stream stream)
	{
		super(open(stream.asInputStream()));
	}

	private static java.io.Reader open(java.io.InputStream input)
	{
		try
		{
			java.io.PushbackInputStream in = new java.io.PushbackInputStream(input, 3);
			byte[] mark = new byte[3];
			int n = in.readNBytes(mark, 0, 3);
			java.nio.charset.Charset charset = java.nio.charset.StandardCharsets.UTF_8;
			int skip = 0;
			if (n >= 3 && (mark[0] & 0xFF) == 0xEF && (mark[1] & 0xFF) == 0xBB && (mark[2] & 0xFF) == 0xBF)
				skip = 3;
			else if (n >= 2 && (mark[0] & 0xFF) == 0xFF && (mark[1] & 0xFF) == 0xFE)
			{
				charset = java.nio.charset.StandardCharsets.UTF_16LE;
				skip = 2;
			}
			else if (n >= 2 && (mark[0] & 0xFF) == 0xFE && (mark[1] & 0xFF) == 0xFF)
			{
				charset = java.nio.charset.StandardCharsets.UTF_16BE;
				skip = 2;
			}
			if (n > skip)
				in.unread(mark, skip, n - skip);
			return new java.io.InputStreamReader(in, charset);
		}
		catch (java.io.IOException e)
		{
			throw new StreamException(e.getMessage(), e);
		}
	}
}
