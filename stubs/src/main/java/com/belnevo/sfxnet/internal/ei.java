// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A command parameter (.NET System.Data.Common.DbParameter). The type is .NET's DbType
 * (3 Boolean, 6 DateTime, 8 Double, 11 Int32, 13 Object, 16 String ...); the value is a runtime
 * value, DBNull for NULL.
 */
public class ei extends com.belnevo.sfxnet.System.Object
{
	private java.lang.String parameterName = "";
	private java.lang.String sourceColumn = "";
	private com.belnevo.sfxnet.System.Object value;
	private int dbType = 16;

	public ei()
	{
	}

	public java.lang.String getParameterName()
	{
		return parameterName;
	}

	public void setParameterName(java.lang.String value)
	{
		this.parameterName = value == null ? "" : value;
	}

	public java.lang.String getSourceColumn()
	{
		return sourceColumn;
	}

	public void setSourceColumn(java.lang.String value)
	{
		this.sourceColumn = value == null ? "" : value;
	}

	public com.belnevo.sfxnet.System.Object getValue()
	{
		return value;
	}

	/** Sets the value; a Java value is taken as its runtime value. */
	public void setValue(java.lang.Object value)
	{
		this.value = Boxing.toNet(value);
	}

	public int getDbType()
	{
		return dbType;
	}

	public void setDbType(int value)
	{
		this.dbType = value;
	}

	/** ParameterName. */
	public java.lang.String bN()
	{
		return getParameterName();
	}

	/** ParameterName = value. */
	public void L(java.lang.String value)
	{
		setParameterName(value);
	}

	/** SourceColumn. */
	public java.lang.String bO()
	{
		return getSourceColumn();
	}

	/** SourceColumn = value. */
	public void M(java.lang.String value)
	{
		setSourceColumn(value);
	}

	/** Value. */
	public com.belnevo.sfxnet.System.Object O()
	{
		return getValue();
	}

	/** Value = value. */
	public void l(java.lang.Object value)
	{
		setValue(value);
	}

	/** DbType. */
	public int bP()
	{
		return getDbType();
	}

	/** DbType = value. */
	public void F(int value)
	{
		setDbType(value);
	}

	@Override
	public java.lang.String ToString()
	{
		return parameterName;
	}
}
