// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.IO.FileStream;
import com.belnevo.sfxnet.System.IO.Stream;

/** File operations (.NET System.IO.File) over java.nio.file. I/O failures raise StreamException. */
public class Files extends com.belnevo.sfxnet.System.Object
{
	public static boolean exists(java.lang.String path)
	{
		return path != null && !path.isEmpty() && java.nio.file.Files.isRegularFile(java.nio.file.Paths.get(path));
	}

	/** Deletes the file; a file that does not exist is no error. */
	public static void delete(java.lang.String path)
	{
		try
		{
			java.nio.file.Files.deleteIfExists(java.nio.file.Paths.get(path));
		}
		catch (java.io.IOException e)
		{
			throw StreamException.from(e);
		}
	}

	/** Opens a file with a FileMode (1 CreateNew .. 6 Append), for reading and writing (writing only for Append). */
	public static FileStream open(java.lang.String path, int mode)
	{
		return new FileStream(path, mode, mode == 6 ? 2 : 3);
	}

	/** Opens a file with a FileMode and a FileAccess (1 Read, 2 Write, 3 ReadWrite). */
	public static FileStream open(java.lang.String path, int mode, int access)
	{
		return new FileStream(path, mode, access);
	}

	/** Opens a file with a FileMode, a FileAccess and a FileShare (sharing is not enforced). */
	public static FileStream open(java.lang.String path, int mode, int access, int share)
	{
		return new FileStream(path, mode, access);
	}

	public static short[] readAllBytes(java.lang.String path)
	{
		try
		{
			byte[] bytes = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path));
			return Stream.toShorts(bytes, 0, bytes.length);
		}
		catch (java.io.IOException e)
		{
			throw StreamException.from(e);
		}
	}

	/** The local time the file was last written. */
	public static DateTime getLastWriteTime(java.lang.String path)
	{
		try
		{
			java.time.Instant time = java.nio.file.Files.getLastModifiedTime(java.nio.file.Paths.get(path)).toInstant();
			DateTime local = DateTime.fromLocalDateTime(java.time.LocalDateTime.ofInstant(time, java.time.ZoneId.systemDefault()));
			return new DateTime(local.getTicks(), 2);
		}
		catch (java.io.IOException e)
		{
			throw StreamException.from(e);
		}
	}
}
