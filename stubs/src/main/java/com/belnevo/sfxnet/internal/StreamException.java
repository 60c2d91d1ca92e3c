// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A failure of a stream or file operation (.NET IOException, FileNotFoundException ...). */
public class StreamException extends FileException
{
	public StreamException(java.lang.String message)
	{
		super(message);
	}

	public StreamException(java.lang.String message, java.lang.Throwable cause)
	{
		super(message, cause);
	}

	/** The failure of a java.io / java.nio.file operation, with .NET's message where there is one. */
	public static StreamException from(java.io.IOException e)
	{
		java.lang.String message;
		if (e instanceof java.nio.file.NoSuchFileException)
			message = "Could not find file '" + ((java.nio.file.NoSuchFileException) e).getFile() + "'.";
		else if (e instanceof java.nio.file.FileAlreadyExistsException)
			message = "The file '" + ((java.nio.file.FileAlreadyExistsException) e).getFile() + "' already exists.";
		else if (e instanceof java.nio.file.AccessDeniedException)
			message = "Access to the path '" + ((java.nio.file.AccessDeniedException) e).getFile() + "' is denied.";
		else
			message = e.getMessage();
		return new StreamException(message, e);
	}
}
