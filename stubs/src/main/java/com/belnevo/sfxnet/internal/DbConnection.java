// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A database as a data source: a connection and the commands that select, insert, update and
 * delete its rows (the four commands share the connection; .NET DbDataAdapter with its commands).
 */
public class DbConnection extends com.belnevo.sfxnet.System.Object implements eh, CommandDataSource
{
	private ef selectCommand;
	private ef insertCommand;
	private ef updateCommand;
	private ef deleteCommand;

	/** A data source without commands (they are set through the eh setters). */
	public DbConnection()
	{
	}

	/** A data source that selects with the given SQL on a connection with the given connection string. */
	public DbConnection(java.lang.String connectionString, java.lang.String selectCommandText)
	{
		this(new DataConnection(connectionString), selectCommandText);
	}

	/** A data source that selects with the given SQL on the connection; the other commands start empty. */
	public DbConnection(eg connection, java.lang.String selectCommandText)
	{
		this.selectCommand = new ef(selectCommandText, connection);
		this.insertCommand = new ef("", connection);
		this.updateCommand = new ef("", connection);
		this.deleteCommand = new ef("", connection);
	}

	public ef getSelectCommand()
	{
		return selectCommand;
	}

	public void setSelectCommand(ef value)
	{
		this.selectCommand = value;
	}

	public ef getInsertCommand()
	{
		return insertCommand;
	}

	public void setInsertCommand(ef value)
	{
		this.insertCommand = value;
	}

	public ef getUpdateCommand()
	{
		return updateCommand;
	}

	public void setUpdateCommand(ef value)
	{
		this.updateCommand = value;
	}

	public ef getDeleteCommand()
	{
		return deleteCommand;
	}

	public void setDeleteCommand(ef value)
	{
		this.deleteCommand = value;
	}

	/** The select command. */
	@Override
	public ef getCommand()
	{
		return selectCommand;
	}

	@Override
	public ef bV()
	{
		return deleteCommand;
	}

	@Override
	public ef bW()
	{
		return insertCommand;
	}

	@Override
	public ef bX()
	{
		return selectCommand;
	}

	@Override
	public ef bY()
	{
		return updateCommand;
	}

	@Override
	public void a(ef command)
	{
		setDeleteCommand(command);
	}

	@Override
	public void b(ef command)
	{
		setInsertCommand(command);
	}

	@Override
	public void c(ef command)
	{
		setSelectCommand(command);
	}

	@Override
	public void d(ef command)
	{
		setUpdateCommand(command);
	}
}
