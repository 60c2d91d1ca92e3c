// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.Stream;

/**
 * GZip compression over another stream (.NET System.IO.Compression.GZipStream), through
 * java.util.zip. Mode is .NET's CompressionMode: 0 Decompress (read), 1 Compress (write).
 */
public class GZipStream extends DeflateStream
{
	public GZipStream(Stream stream, int mode)
	{
		super(stream, mode, true);
	}
}
