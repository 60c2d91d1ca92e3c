// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A transaction of a connection (.NET System.Data.Common.DbTransaction), on the JDBC connection:
 * auto-commit is off until the transaction commits or rolls back. Disposing an unfinished
 * transaction rolls it back.
 */
public class ej extends com.belnevo.sfxnet.System.Object
{
	private final eg owner;
	private final java.sql.Connection connection;
	private final int previousIsolation;
	private boolean finished;

	public ej(eg owner, java.sql.Connection connection, int isolationLevel)
	{
		this.owner = owner;
		this.connection = connection;
		try
		{
			this.previousIsolation = connection.getTransactionIsolation();
			int jdbcLevel = toJdbcIsolation(isolationLevel);
			if (jdbcLevel != java.sql.Connection.TRANSACTION_NONE)
				connection.setTransactionIsolation(jdbcLevel);
			connection.setAutoCommit(false);
		}
		catch (java.sql.SQLException e)
		{
			throw ProviderException.fromSql(e);
		}
	}

	/** JDBC's level of a .NET IsolationLevel; TRANSACTION_NONE keeps the connection's level. */
	private static int toJdbcIsolation(int isolationLevel)
	{
		switch (isolationLevel)
		{
		case 256:
			return java.sql.Connection.TRANSACTION_READ_UNCOMMITTED;
		case 4096:
			return java.sql.Connection.TRANSACTION_READ_COMMITTED;
		case 65536:
			return java.sql.Connection.TRANSACTION_REPEATABLE_READ;
		case 1048576:
		case 16777216:
			return java.sql.Connection.TRANSACTION_SERIALIZABLE;
		default:
			return java.sql.Connection.TRANSACTION_NONE;
		}
	}

	public void commit()
	{
		finish(true);
	}

	public void rollback()
	{
		finish(false);
	}

	private void finish(boolean commit)
	{
		if (finished)
			throw new InvalidOperationException("This SqlTransaction has completed; it is no longer usable.");
		finished = true;
		try
		{
			if (commit)
				connection.commit();
			else
				connection.rollback();
		}
		catch (java.sql.SQLException e)
		{
			throw ProviderException.fromSql(e);
		}
		finally
		{
			try
			{
				connection.setAutoCommit(true);
				connection.setTransactionIsolation(previousIsolation);
			}
			catch (java.sql.SQLException e)
			{
				// the connection is gone; nothing left to restore
			}
		}
	}

	/** Rolls back when the transaction has not finished. */
	public void dispose()
	{
		if (!finished)
			rollback();
	}

	/** Commit(). */
	public void bx()
	{
		commit();
	}

	/** Rollback(). */
	public void by()
	{
		rollback();
	}

	/** Dispose(). */
	public void d()
	{
		dispose();
	}
}
