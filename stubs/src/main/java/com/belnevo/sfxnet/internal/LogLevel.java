// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A logging level as a number, the java.util.logging levels in order: 0 FINEST, 1 FINER, 2 FINE,
 * 3 CONFIG, 4 INFO, 5 WARNING, 6 SEVERE. Its text is the level's name.
 */
public class LogLevel extends com.belnevo.sfxnet.System.Object
{
	private static final java.util.logging.Level[] LEVELS = {
		java.util.logging.Level.FINEST, java.util.logging.Level.FINER, java.util.logging.Level.FINE,
		java.util.logging.Level.CONFIG, java.util.logging.Level.INFO, java.util.logging.Level.WARNING,
		java.util.logging.Level.SEVERE };

	private final int value;

	private LogLevel(int value)
	{
		this.value = value;
	}

	public int getValue()
	{
		return value;
	}

	/** The java.util.logging level; numbers past the ends take the nearest level. */
	public java.util.logging.Level toLevel()
	{
		return LEVELS[Math.max(0, Math.min(LEVELS.length - 1, value))];
	}

	@Override
	public java.lang.String ToString()
	{
		return toLevel().getName();
	}

	/** Numbers to levels. */
	public static class Converter extends com.belnevo.sfxnet.System.Object
	{
		public static LogLevel fromValue(int value)
		{
			return new LogLevel(value);
		}
	}
}
