// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.Stream;

/** A character encoding (.NET System.Text.Encoding) over a java.nio.charset.Charset. */
public class TextEncoding extends com.belnevo.sfxnet.System.Object
{
	private static final TextEncoding DEFAULT = new TextEncoding(java.nio.charset.Charset.defaultCharset());

	private final java.nio.charset.Charset charset;

	public TextEncoding(java.nio.charset.Charset charset)
	{
		this.charset = charset;
	}

	/** Encoding.Default: the platform's encoding. */
	public static TextEncoding getDefault()
	{
		return DEFAULT;
	}

	public short[] getBytes(java.lang.String text)
	{
		byte[] bytes = text.getBytes(charset);
		return Stream.toShorts(bytes, 0, bytes.length);
	}

	public java.lang.String getString(short[] bytes)
	{
		return new java.lang.String(Stream.toBytes(bytes, 0, bytes.length), charset);
	}
}
