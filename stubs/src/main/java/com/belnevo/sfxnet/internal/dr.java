// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Makes the objects of a data provider (.NET System.Data.Common.DbProviderFactory): here JDBC's. */
public class dr extends com.belnevo.sfxnet.System.Object
{
	public dr()
	{
	}

	public ef createCommand()
	{
		return new ef();
	}

	public eg createConnection()
	{
		return new DataConnection();
	}

	/** A command set (the provider's data adapter) with no commands yet. */
	public eh createCommandSet()
	{
		return new SqlConnection();
	}

	/** CreateCommand(). */
	public ef br()
	{
		return createCommand();
	}

	/** CreateConnection(). */
	public eg bv()
	{
		return createConnection();
	}

	/** CreateDataAdapter(). */
	public eh bw()
	{
		return createCommandSet();
	}
}
