// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A parameter of a data source's command (.NET System.Web.UI.WebControls.Parameter): a name, a
 * DbType and the default value it takes when nothing else gives one.
 */
public class us extends com.belnevo.sfxnet.System.Object
{
	private java.lang.String name;
	private int dbType;
	private com.belnevo.sfxnet.System.Object defaultValue;

	public us(java.lang.String name, int dbType, com.belnevo.sfxnet.System.Object defaultValue)
	{
		this.name = name == null ? "" : name;
		this.dbType = dbType;
		this.defaultValue = defaultValue;
	}

	public java.lang.String getName()
	{
		return name;
	}

	public int getDbType()
	{
		return dbType;
	}

	/** DbType. */
	public int qN()
	{
		return getDbType();
	}

	public com.belnevo.sfxnet.System.Object getDefaultValue()
	{
		return defaultValue;
	}
}
