// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A database connection (.NET System.Data.Common.DbConnection), with the runtime's short names
 * beside the readable ones. State is .NET's ConnectionState: 0 Closed, 1 Open.
 */
public abstract class eg extends com.belnevo.sfxnet.System.Object
{
	public abstract java.lang.String getConnectionString();

	public abstract void setConnectionString(java.lang.String value);

	public abstract void open();

	public abstract void close();

	public abstract int getState();

	public abstract ef createCommand();

	/** Begins a transaction with .NET's IsolationLevel (4096 ReadCommitted, 65536 RepeatableRead, 1048576 Serializable ...). */
	public abstract ej beginTransaction(int isolationLevel);

	/** Open(). */
	public void bs()
	{
		open();
	}

	/** CreateCommand(). */
	public ef bt()
	{
		return createCommand();
	}

	/** BeginTransaction(isolationLevel). */
	public ej y(int isolationLevel)
	{
		return beginTransaction(isolationLevel);
	}

	/** ConnectionString = value. */
	public void N(java.lang.String value)
	{
		setConnectionString(value);
	}
}
