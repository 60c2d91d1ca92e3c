// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.Stream;

/**
 * Raw deflate compression over another stream (.NET System.IO.Compression.DeflateStream), through
 * java.util.zip. Mode is .NET's CompressionMode: 0 Decompress (read), 1 Compress (write).
 */
public class DeflateStream extends Stream
{
	private final Stream baseStream;
	private final java.io.InputStream input;
	private final java.io.OutputStream output;

	public DeflateStream(Stream stream, int mode)
	{
		this(stream, mode, false);
	}

	protected DeflateStream(Stream stream, int mode, boolean gzip)
	{
		if (stream == null)
			throw new ArgumentNullException("Value cannot be null.", "stream");
		this.baseStream = stream;
		try
		{
			// Any mode other than 1 decompresses here, and the stream is not checked for reading
			// or writing; .NET throws ArgumentException for both.
			if (mode == 1)
			{
				this.input = null;
				this.output = gzip ? new java.util.zip.GZIPOutputStream(stream.asOutputStream(), true)
						: new java.util.zip.DeflaterOutputStream(stream.asOutputStream(), new java.util.zip.Deflater(java.util.zip.Deflater.DEFAULT_COMPRESSION, true), true);
			}
			else
			{
				this.output = null;
				// The GZIP reader reads its header here, so a bad header already fails in the
				// constructor, while .NET reports it on the first read.
				this.input = gzip ? new java.util.zip.GZIPInputStream(stream.asInputStream())
						: new java.util.zip.InflaterInputStream(stream.asInputStream(), new java.util.zip.Inflater(true));
			}
		}
		catch (java.io.IOException e)
		{
			throw new StreamException(e.getMessage(), e);
		}
	}

	@Override
	public int read(short[] buffer, int offset, int count)
	{
		if (input == null)
			throw new InvalidOperationException("Reading from the compression stream is not supported.");
		return readFully(input, buffer, offset, count);
	}

	@Override
	public void write(short[] buffer, int offset, int count)
	{
		if (output == null)
			throw new InvalidOperationException("Writing to the compression stream is not supported.");
		writeFully(output, buffer, offset, count);
	}

	@Override
	public void flush()
	{
		try
		{
			if (output != null)
				output.flush();
		}
		catch (java.io.IOException e)
		{
			throw new StreamException(e.getMessage(), e);
		}
	}

	/** Finishes the compressed data and closes the stream under it. */
	@Override
	public void close()
	{
		try
		{
			if (output != null)
				output.close();
			else
				input.close();
		}
		catch (java.io.IOException e)
		{
			throw new StreamException(e.getMessage(), e);
		}
	}

	@Override
	public long seek(long offset, int origin)
	{
		throw new NotSupportedException("This operation is not supported.");
	}

	@Override
	public long getLength()
	{
		throw new NotSupportedException("This operation is not supported.");
	}

	@Override
	public void setLength(long value)
	{
		throw new NotSupportedException("This operation is not supported.");
	}

	@Override
	public long getPosition()
	{
		throw new NotSupportedException("This operation is not supported.");
	}

	@Override
	public void setPosition(long value)
	{
		throw new NotSupportedException("This operation is not supported.");
	}
}
