// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A named logger over java.util.logging, logging from a level on (see LogLevel; default 4, INFO). */
public class Logger extends com.belnevo.sfxnet.System.Object
{
	private final java.lang.String name;
	private final java.util.logging.Logger logger;

	public Logger(java.lang.String name)
	{
		this(name, 4);
	}

	public Logger(java.lang.String name, int level)
	{
		this.name = name;
		this.logger = java.util.logging.Logger.getLogger(name);
		this.logger.setLevel(LogLevel.Converter.fromValue(level).toLevel());
	}

	public java.lang.String getName()
	{
		return name;
	}
}
