// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A SQL Server database as a data source (see DbConnection), reached through JDBC: the system
 * property sfxnet.sql.url, when set, gives the JDBC URL and wins over the connection string,
 * which may be a JDBC URL or a .NET connection string (see DataConnection).
 */
public class SqlConnection extends DbConnection
{
	/** A data source without commands (they are set through the eh setters). */
	public SqlConnection()
	{
	}

	public SqlConnection(java.lang.String connectionString, java.lang.String selectCommandText)
	{
		super(connectionString, selectCommandText);
	}
}
