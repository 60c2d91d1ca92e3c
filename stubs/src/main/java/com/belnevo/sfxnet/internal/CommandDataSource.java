// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** A source of rows that are read by running a command. */
public interface CommandDataSource
{
	/** The command that selects the rows. */
	ef getCommand();
}
