// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The SQL Server provider's factory (.NET SqlClientFactory.Instance). */
public class el extends com.belnevo.sfxnet.System.Object
{
	/** SqlClientFactory.Instance. */
	public static final dr bQ = new dr();
}
