// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.Stream;

/** A stream over a growable byte array (.NET System.IO.MemoryStream). */
public class MemoryStream extends Stream
{
	private byte[] buffer;
	private int length;
	private int position;
	private final boolean expandable;
	private final boolean writable;

	public MemoryStream()
	{
		this.buffer = new byte[256];
		this.expandable = true;
		this.writable = true;
	}

	/** A fixed-size, writable stream over a copy of the given bytes. */
	public MemoryStream(short[] data)
	{
		this(data, true);
	}

	/** A fixed-size stream over a copy of the given bytes. */
	public MemoryStream(short[] data, boolean writable)
	{
		this.buffer = Stream.toBytes(data, 0, data.length);
		this.length = data.length;
		this.expandable = false;
		this.writable = writable;
	}

	@Override
	public int read(short[] target, int offset, int count)
	{
		int n = Math.max(0, Math.min(count, length - position));
		for (int i = 0; i < n; i++)
			target[offset + i] = (short) (buffer[position + i] & 0xFF);
		position += n;
		return n;
	}

	@Override
	public int readByte()
	{
		return position < length ? buffer[position++] & 0xFF : -1;
	}

	@Override
	public void write(short[] source, int offset, int count)
	{
		if (!writable)
			throw new NotSupportedException("Stream does not support writing.");
		int end = position + count;
		ensureCapacity(end);
		for (int i = 0; i < count; i++)
			buffer[position + i] = (byte) source[offset + i];
		position = end;
		if (end > length)
			length = end;
	}

	private void ensureCapacity(int size)
	{
		if (size <= buffer.length)
			return;
		if (!expandable)
			throw new NotSupportedException("Memory stream is not expandable.");
		buffer = java.util.Arrays.copyOf(buffer, Math.max(size, buffer.length * 2));
	}

	@Override
	public long seek(long offset, int origin)
	{
		// Any origin other than 0 or 1 is measured from the length here, whereas .NET throws
		// ArgumentException for a SeekOrigin value that is not defined.
		long base = origin == 0 ? 0 : origin == 1 ? position : length;
		long target = base + offset;
		if (target < 0)
			throw new StreamException("An attempt was made to move the position before the beginning of the stream.");
		position = (int) target;
		return position;
	}

	/** Moves to the given position from the beginning (Position = value). */
	public void seek(long value)
	{
		seek(value, 0);
	}

	@Override
	public long getLength()
	{
		return length;
	}

	@Override
	public void setLength(long value)
	{
		// This stub does not check that the stream is writable or that the length is not negative,
		// whereas .NET SetLength throws NotSupportedException for a read-only stream and
		// ArgumentOutOfRangeException for a negative length.
		int n = (int) value;
		ensureCapacity(n);
		if (n > length)
			java.util.Arrays.fill(buffer, length, n, (byte) 0);
		length = n;
		if (position > n)
			position = n;
	}

	@Override
	public long getPosition()
	{
		return position;
	}

	@Override
	public void setPosition(long value)
	{
		if (value < 0)
			throw new ArgumentOutOfRangeException("Non-negative number required.");
		position = (int) value;
	}

	@Override
	public void flush()
	{
	}

	/** The written bytes (the whole length, whatever the position). */
	public short[] toArray()
	{
		return Stream.toShorts(buffer, 0, length);
	}

	public short[] toShortArray()
	{
		return toArray();
	}

	/** Writes the whole content to another stream. */
	public void writeTo(Stream target)
	{
		target.write(toArray(), 0, length);
	}

	public void writeTo(java.io.OutputStream target)
	{
		try
		{
			target.write(buffer, 0, length);
		}
		catch (java.io.IOException e)
		{
			throw new StreamException(e.getMessage(), e);
		}
	}

	@Override
	public java.io.InputStream asInputStream()
	{
		return new java.io.InputStream()
		{
			@Override
			public int read()
			{
				return MemoryStream.this.readByte();
			}

			@Override
			public int read(byte[] b, int off, int len)
			{
				if (len == 0)
					return 0;
				int n = Math.min(len, length - position);
				if (n <= 0)
					return -1;
				System.arraycopy(buffer, position, b, off, n);
				position += n;
				return n;
			}
		};
	}

	@Override
	public java.io.OutputStream asOutputStream()
	{
		return new java.io.OutputStream()
		{
			@Override
			public void write(int b)
			{
				MemoryStream.this.writeByte(b);
			}

			@Override
			public void write(byte[] b, int off, int len)
			{
				if (!writable)
					throw new NotSupportedException("Stream does not support writing.");
				int end = position + len;
				ensureCapacity(end);
				System.arraycopy(b, off, buffer, position, len);
				position = end;
				if (end > length)
					length = end;
			}
		};
	}
}
