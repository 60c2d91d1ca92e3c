// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.IO;

import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.StreamException;

/**
 * A sequence of bytes (.NET System.IO.Stream). Byte buffers are short[] holding the unsigned byte
 * values 0..255, as in the rest of the runtime. Seek origins are .NET's SeekOrigin: 0 = Begin,
 * 1 = Current, 2 = End.
 */
public abstract class Stream extends com.belnevo.sfxnet.System.Object
{
	protected Stream()
	{
	}

	/** Reads up to count bytes into buffer at offset; returns the number read, 0 at the end. */
	public abstract int read(short[] buffer, int offset, int count);

	public abstract void write(short[] buffer, int offset, int count);

	public abstract long seek(long offset, int origin);

	public abstract long getLength();

	public abstract void setLength(long value);

	public abstract long getPosition();

	public abstract void setPosition(long value);

	public void flush()
	{
	}

	/** Releases the stream; subclasses that hold resources override it. */
	public void close()
	{
	}

	public void dispose()
	{
		close();
	}

	/** Close(). */
	public void c()
	{
		close();
	}

	/** Read(buffer, offset, count). */
	public int d(short[] buffer, int offset, int count)
	{
		return read(buffer, offset, count);
	}

	/** Reads one byte, -1 at the end of the stream. */
	public int readByte()
	{
		short[] one = new short[1];
		return read(one, 0, 1) == 0 ? -1 : one[0] & 0xFF;
	}

	public void writeByte(int value)
	{
		write(new short[] { (short) (value & 0xFF) }, 0, 1);
	}

	/** This stream seen as a java.io.InputStream. */
	public java.io.InputStream asInputStream()
	{
		return new java.io.InputStream()
		{
			@Override
			public int read()
			{
				return Stream.this.readByte();
			}

			@Override
			public int read(byte[] b, int off, int len)
			{
				if (len == 0)
					return 0;
				short[] buffer = new short[len];
				int n = Stream.this.read(buffer, 0, len);
				if (n <= 0)
					return -1;
				for (int i = 0; i < n; i++)
					b[off + i] = (byte) buffer[i];
				return n;
			}

			@Override
			public void close()
			{
				Stream.this.close();
			}
		};
	}

	/** This stream seen as a java.io.OutputStream. */
	public java.io.OutputStream asOutputStream()
	{
		return new java.io.OutputStream()
		{
			@Override
			public void write(int b)
			{
				Stream.this.writeByte(b);
			}

			@Override
			public void write(byte[] b, int off, int len)
			{
				Stream.this.write(toShorts(b, off, len), 0, len);
			}

			@Override
			public void flush()
			{
				Stream.this.flush();
			}

			@Override
			public void close()
			{
				Stream.this.close();
			}
		};
	}

	/** A read-only stream over a java.io.InputStream. */
	public static Stream fromInputStream(java.io.InputStream input)
	{
		return input == null ? null : new JavaStream(input, null);
	}

	/** A write-only stream over a java.io.OutputStream. */
	public static Stream fromOutputStream(java.io.OutputStream output)
	{
		return output == null ? null : new JavaStream(null, output);
	}

	/** The unsigned byte values of b[off..off+len) as a short[] buffer. */
	public static short[] toShorts(byte[] b, int off, int len)
	{
		short[] s = new short[len];
		for (int i = 0; i < len; i++)
			s[i] = (short) (b[off + i] & 0xFF);
		return s;
	}

	/** The bytes of a short[] buffer (each value taken modulo 256). */
	public static byte[] toBytes(short[] s, int off, int len)
	{
		byte[] b = new byte[len];
		for (int i = 0; i < len; i++)
			b[i] = (byte) s[off + i];
		return b;
	}

	/**
	 * Reads from input until count bytes are read or it ends, into buffer at offset (as unsigned
	 * values); returns the number read.
	 */
	protected static int readFully(java.io.InputStream input, short[] buffer, int offset, int count)
	{
		try
		{
			byte[] b = new byte[count];
			int total = 0;
			while (total < count)
			{
				int n = input.read(b, total, count - total);
				if (n < 0)
					break;
				total += n;
			}
			for (int i = 0; i < total; i++)
				buffer[offset + i] = (short) (b[i] & 0xFF);
			return total;
		}
		catch (java.io.IOException e)
		{
			throw new StreamException(e.getMessage(), e);
		}
	}

	/** Writes count values of buffer from offset to output, as bytes. */
	protected static void writeFully(java.io.OutputStream output, short[] buffer, int offset, int count)
	{
		try
		{
			output.write(toBytes(buffer, offset, count));
		}
		catch (java.io.IOException e)
		{
			throw new StreamException(e.getMessage(), e);
		}
	}

	/**
	 * A stream over a java.io.InputStream (read) or OutputStream (write). An input stream is read as
	 * it comes; asking for its length or seeking reads the rest of it into memory first, after which
	 * it can seek within what is buffered.
	 */
	private static final class JavaStream extends Stream
	{
		private final java.io.InputStream input;
		private final java.io.OutputStream output;
		private long position;
		/** The rest of the input once buffered, starting at stream position bufferStart. */
		private byte[] buffer;
		private long bufferStart;

		JavaStream(java.io.InputStream input, java.io.OutputStream output)
		{
			this.input = input;
			this.output = output;
		}

		@Override
		public java.io.InputStream asInputStream()
		{
			return input != null && buffer == null ? input : super.asInputStream();
		}

		@Override
		public java.io.OutputStream asOutputStream()
		{
			return output != null ? output : super.asOutputStream();
		}

		private void bufferInput()
		{
			if (input == null)
				throw new NotSupportedException("Stream does not support seeking.");
			if (buffer != null)
				return;
			try
			{
				buffer = input.readAllBytes();
				bufferStart = position;
			}
			catch (java.io.IOException e)
			{
				throw new StreamException(e.getMessage(), e);
			}
		}

		@Override
		public int read(short[] target, int offset, int count)
		{
			if (input == null)
				throw new NotSupportedException("Stream does not support reading.");
			if (buffer != null)
			{
				int from = (int) (position - bufferStart);
				int n = Math.max(0, Math.min(count, buffer.length - from));
				for (int i = 0; i < n; i++)
					target[offset + i] = (short) (buffer[from + i] & 0xFF);
				position += n;
				return n;
			}
			int total = readFully(input, target, offset, count);
			position += total;
			return total;
		}

		@Override
		public void write(short[] source, int offset, int count)
		{
			if (output == null)
				throw new NotSupportedException("Stream does not support writing.");
			writeFully(output, source, offset, count);
			position += count;
		}

		@Override
		public long seek(long offset, int origin)
		{
			bufferInput();
			long base = origin == 0 ? 0 : origin == 1 ? position : getLength();
			setPosition(base + offset);
			return position;
		}

		@Override
		public long getLength()
		{
			bufferInput();
			return bufferStart + buffer.length;
		}

		@Override
		public void setLength(long value)
		{
			throw new NotSupportedException("Stream does not support writing and seeking.");
		}

		@Override
		public long getPosition()
		{
			return position;
		}

		@Override
		public void setPosition(long value)
		{
			bufferInput();
			if (value < bufferStart)
				throw new NotSupportedException("Stream cannot seek back before the data it has buffered.");
			position = value;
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

		@Override
		public void close()
		{
			try
			{
				if (input != null)
					input.close();
				if (output != null)
					output.close();
			}
			catch (java.io.IOException e)
			{
				throw new StreamException(e.getMessage(), e);
			}
		}
	}

	/** Streams handed between the public API (java.io streams) and the runtime. */
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
		public static Stream getNETObject(java.io.InputStream input)
		{
			return fromInputStream(input);
		}
	}
}
