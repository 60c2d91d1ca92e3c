// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * An input/output failure (.NET System.IO.IOException), with .NET's view of an exception: message
 * text, inner exception, stack trace text and ToString.
 */
public class FileException extends SystemException
{
	public FileException(java.lang.String message)
	{
		super(message);
	}

	public FileException(java.lang.String message, FileException innerException)
	{
		super(message, innerException);
	}

	public FileException(java.lang.String message, java.lang.Throwable cause)
	{
		super(message, cause);
	}

	/** The inner exception when it is one of these, else null. */
	public FileException getInnerException()
	{
		java.lang.Throwable cause = getCause();
		return cause instanceof FileException ? (FileException) cause : null;
	}

	/** The message; .NET's default text when none was given. */
	public java.lang.String getMessageText()
	{
		java.lang.String message = getMessage();
		return message != null ? message : "Exception of type '" + getClass().getName() + "' was thrown.";
	}

	/** The stack trace in .NET's form ("   at method(file:line)" per frame), null when there is none. */
	public java.lang.String getStackTraceText()
	{
		StackTraceElement[] frames = getStackTrace();
		if (frames.length == 0)
			return null;
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < frames.length; i++)
		{
			if (i > 0)
				text.append(System.lineSeparator());
			text.append("   at ").append(frames[i]);
		}
		return text.toString();
	}

	/** Class name, message, the inner exception and the stack trace, as .NET's Exception.ToString(). */
	public java.lang.String ToString()
	{
		StringBuilder text = new StringBuilder(getClass().getName());
		text.append(": ").append(getMessageText());
		java.lang.Throwable cause = getCause();
		if (cause != null)
		{
			text.append(" ---> ").append(cause instanceof FileException ? ((FileException) cause).ToString() : cause.toString());
			text.append(System.lineSeparator()).append("   --- End of inner exception stack trace ---");
		}
		java.lang.String stack = getStackTraceText();
		if (stack != null)
			text.append(System.lineSeparator()).append(stack);
		return text.toString();
	}
}
