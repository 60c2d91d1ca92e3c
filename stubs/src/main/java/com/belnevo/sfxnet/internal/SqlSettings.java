// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.WebControls.ParameterCollection;

/**
 * A SQL data source given by its settings (.NET SqlDataSource): provider name, connection string
 * (see DataConnection for how it reaches JDBC), the four command texts and their parameters.
 */
public class SqlSettings extends com.belnevo.sfxnet.System.Object implements ut
{
	private java.lang.String providerName = "";
	private java.lang.String connectionString = "";
	private java.lang.String selectCommand = "";
	private java.lang.String insertCommand = "";
	private java.lang.String updateCommand = "";
	private java.lang.String deleteCommand = "";
	private final ParameterCollection selectParameters = new ParameterCollection();
	private final ParameterCollection insertParameters = new ParameterCollection();
	private final ParameterCollection updateParameters = new ParameterCollection();
	private final ParameterCollection deleteParameters = new ParameterCollection();

	public SqlSettings()
	{
	}

	public SqlSettings(java.lang.String connectionString, java.lang.String selectCommand)
	{
		setConnectionString(connectionString);
		setSelectCommand(selectCommand);
	}

	private static java.lang.String text(java.lang.String value)
	{
		return value == null ? "" : value;
	}

	@Override
	public java.lang.String getProviderName()
	{
		return providerName;
	}

	public void setProviderName(java.lang.String value)
	{
		this.providerName = text(value);
	}

	public java.lang.String getConnectionString()
	{
		return connectionString;
	}

	/**
	 * The setter only stores the value, with null stored as the empty string. .NET SqlDataSource
	 * also raises DataSourceChanged when the connection string changes; this stub raises no event.
	 */
	public void setConnectionString(java.lang.String value)
	{
		this.connectionString = text(value);
	}

	public java.lang.String getSelectCommand()
	{
		return selectCommand;
	}

	public void setSelectCommand(java.lang.String value)
	{
		this.selectCommand = text(value);
	}

	public java.lang.String getInsertCommand()
	{
		return insertCommand;
	}

	public void setInsertCommand(java.lang.String value)
	{
		this.insertCommand = text(value);
	}

	public java.lang.String getUpdateCommand()
	{
		return updateCommand;
	}

	public void setUpdateCommand(java.lang.String value)
	{
		this.updateCommand = text(value);
	}

	public java.lang.String getDeleteCommand()
	{
		return deleteCommand;
	}

	public void setDeleteCommand(java.lang.String value)
	{
		this.deleteCommand = text(value);
	}

	public ParameterCollection getSelectParameters()
	{
		return selectParameters;
	}

	public ParameterCollection getInsertParameters()
	{
		return insertParameters;
	}

	public ParameterCollection getUpdateParameters()
	{
		return updateParameters;
	}

	public ParameterCollection getDeleteParameters()
	{
		return deleteParameters;
	}

	@Override
	public java.lang.String qR()
	{
		return getConnectionString();
	}

	@Override
	public java.lang.String qT()
	{
		return getDeleteCommand();
	}

	@Override
	public ParameterCollection qU()
	{
		return getDeleteParameters();
	}

	@Override
	public java.lang.String qV()
	{
		return getInsertCommand();
	}

	@Override
	public ParameterCollection qW()
	{
		return getInsertParameters();
	}

	@Override
	public java.lang.String qX()
	{
		return getSelectCommand();
	}

	@Override
	public ParameterCollection qY()
	{
		return getSelectParameters();
	}

	@Override
	public java.lang.String qZ()
	{
		return getUpdateCommand();
	}

	@Override
	public ParameterCollection ra()
	{
		return getUpdateParameters();
	}
}
