// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

/** A column of a table (.NET System.Data.DataColumn). The caption defaults to the column name. */
public class DataColumn extends com.belnevo.sfxnet.System.Object
{
	private java.lang.String columnName;
	private Type dataType;
	private java.lang.String caption;
	private boolean allowDBNull = true;
	private boolean readOnly;
	private boolean autoIncrement;
	private DataTableSource table;

	public DataColumn(java.lang.String columnName, Type dataType)
	{
		this.columnName = columnName == null ? "" : columnName;
		this.dataType = dataType != null ? dataType : Type.fromClass(com.belnevo.sfxnet.System.String.class);
	}

	public DataColumn(java.lang.String columnName)
	{
		this(columnName, null);
	}

	public java.lang.String getColumnName()
	{
		return columnName;
	}

	/** ColumnName. */
	public java.lang.String bA()
	{
		return getColumnName();
	}

	public Type getDataType()
	{
		return dataType;
	}

	/** DataType. */
	public Type bB()
	{
		return getDataType();
	}

	public java.lang.String getCaption()
	{
		return caption != null ? caption : columnName;
	}

	public void setCaption(java.lang.String value)
	{
		this.caption = value;
	}

	/** Caption. */
	public java.lang.String bC()
	{
		return getCaption();
	}

	/** Caption = value. */
	public void I(java.lang.String value)
	{
		setCaption(value);
	}

	public boolean getAllowDBNull()
	{
		return allowDBNull;
	}

	public void setAllowDBNull(boolean value)
	{
		this.allowDBNull = value;
	}

	/** AllowDBNull = value. */
	public void f(boolean value)
	{
		setAllowDBNull(value);
	}

	public boolean getReadOnly()
	{
		return readOnly;
	}

	public void setReadOnly(boolean value)
	{
		this.readOnly = value;
	}

	public boolean getAutoIncrement()
	{
		return autoIncrement;
	}

	public void setAutoIncrement(boolean value)
	{
		// Only the flag is stored; when .NET sets AutoIncrement to true on a column whose DataType
		// is not Int16, Int32 or Int64, it coerces the DataType to Int32, which this stub does not
		// do.
		this.autoIncrement = value;
	}

	/** AutoIncrement. */
	public boolean bD()
	{
		return getAutoIncrement();
	}

	public DataTableSource getTable()
	{
		return table;
	}

	void setTable(DataTableSource table)
	{
		this.table = table;
	}

	@Override
	public java.lang.String ToString()
	{
		return columnName;
	}
}
