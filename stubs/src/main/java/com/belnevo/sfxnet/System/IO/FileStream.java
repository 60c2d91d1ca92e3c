// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.IO;

import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.StreamException;

/**
 * A stream over a file (.NET System.IO.FileStream), on a java.io.RandomAccessFile. Opened through
 * internal.Files.open with .NET's FileMode (1 CreateNew, 2 Create, 3 Open, 4 OpenOrCreate,
 * 5 Truncate, 6 Append) and FileAccess (1 Read, 2 Write, 3 ReadWrite).
 */
public class FileStream extends Stream
{
	private final java.io.RandomAccessFile file;
	private final java.lang.String path;
	private final boolean canRead;
	private final boolean canWrite;

	public FileStream(java.lang.String path, int mode, int access)
	{
		this.path = path;
		this.canRead = (access & 1) != 0;
		this.canWrite = (access & 2) != 0;
		java.io.File f = new java.io.File(path);
		boolean exists = f.isFile();
		switch (mode)
		{
		case 1:
			if (exists || f.exists())
				throw new StreamException("The file '" + path + "' already exists.");
			break;
		case 3:
		case 5:
			if (!exists)
				throw new StreamException("Could not find file '" + path + "'.");
			break;
		default:
			break;
		}
		try
		{
			// Every mode except Open gets a writable file here, even under read-only access. So
			// CreateNew, Create, Truncate and Append all proceed in this stub, where .NET throws
			// ArgumentException for any of them combined with FileAccess.Read.
			this.file = new java.io.RandomAccessFile(f, canWrite || mode != 3 ? "rw" : "r");
			if (mode == 2 || mode == 5)
				file.setLength(0);
			else if (mode == 6)
				file.seek(file.length());
		}
		catch (java.io.IOException e)
		{
			throw new StreamException(e.getMessage(), e);
		}
	}

	@Override
	public int read(short[] buffer, int offset, int count)
	{
		if (!canRead)
			throw new NotSupportedException("Stream does not support reading.");
		return readFully(asInputStream(), buffer, offset, count);
	}

	@Override
	public void write(short[] buffer, int offset, int count)
	{
		if (!canWrite)
			throw new NotSupportedException("Stream does not support writing.");
		writeFully(asOutputStream(), buffer, offset, count);
	}

	/**
	 * In Append mode this seeks freely before the file's old end, where .NET throws IOException.
	 */
	@Override
	public long seek(long offset, int origin)
	{
		try
		{
			long base = origin == 0 ? 0 : origin == 1 ? file.getFilePointer() : file.length();
			file.seek(base + offset);
			return file.getFilePointer();
		}
		catch (java.io.IOException e)
		{
			throw new StreamException(e.getMessage(), e);
		}
	}

	@Override
	public long getLength()
	{
		try
		{
			return file.length();
		}
		catch (java.io.IOException e)
		{
			throw new StreamException(e.getMessage(), e);
		}
	}

	@Override
	public void setLength(long value)
	{
		try
		{
			file.setLength(value);
		}
		catch (java.io.IOException e)
		{
			throw new StreamException(e.getMessage(), e);
		}
	}

	@Override
	public long getPosition()
	{
		try
		{
			return file.getFilePointer();
		}
		catch (java.io.IOException e)
		{
			throw new StreamException(e.getMessage(), e);
		}
	}

	@Override
	public void setPosition(long value)
	{
		seek(value, 0);
	}

	@Override
	public void close()
	{
		try
		{
			file.close();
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
			public int read() throws java.io.IOException
			{
				return file.read();
			}

			@Override
			public int read(byte[] b, int off, int len) throws java.io.IOException
			{
				return file.read(b, off, len);
			}
		};
	}

	@Override
	public java.io.OutputStream asOutputStream()
	{
		return new java.io.OutputStream()
		{
			@Override
			public void write(int b) throws java.io.IOException
			{
				file.write(b);
			}

			@Override
			public void write(byte[] b, int off, int len) throws java.io.IOException
			{
				file.write(b, off, len);
			}
		};
	}
}
