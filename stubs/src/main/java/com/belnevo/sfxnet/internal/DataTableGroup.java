// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Data.DataRow;

/** A reader over the rows of a table in memory (.NET System.Data.DataTableReader). */
public class DataTableGroup extends DataReader
{
	private final DataTableSource table;
	private int rowIndex = -1;
	private boolean closed;

	public DataTableGroup(DataTableSource table)
	{
		if (table == null)
			throw new ArgumentNullException("Value cannot be null.", "dataTable");
		this.table = table;
	}

	private DataTableSource table()
	{
		return table;
	}

	@Override
	public boolean read()
	{
		if (closed)
			throw new InvalidOperationException("DataTableReader is invalid for current DataTable.");
		if (rowIndex + 1 >= table().getRows().getCount())
		{
			rowIndex = table().getRows().getCount();
			return false;
		}
		rowIndex++;
		return true;
	}

	@Override
	public void close()
	{
		closed = true;
	}

	@Override
	public boolean isClosed()
	{
		return closed;
	}

	@Override
	public int getFieldCount()
	{
		return table().getColumns().getCount();
	}

	@Override
	public java.lang.String getName(int index)
	{
		return table().getColumns().getColumn(index).getColumnName();
	}

	@Override
	public com.belnevo.sfxnet.System.Object getValue(int index)
	{
		// Unlike .NET's DataTableReader, which throws once the reader is closed, this stub does
		// not check for close here and still returns values afterwards.
		if (rowIndex < 0 || rowIndex >= table().getRows().getCount())
			throw new InvalidOperationException("No data exists for the row/column.");
		DataRow row = table().getRows().getRow(rowIndex);
		return row.getItemObject(index);
	}

	@Override
	public DataTableSource getSchemaTable()
	{
		DataTableSource schema = newSchemaTable();
		java.util.List<DataColumn> key = java.util.Arrays.asList(table().getPrimaryKey());
		for (int i = 0; i < getFieldCount(); i++)
		{
			DataColumn column = table().getColumns().getColumn(i);
			boolean isKey = key.contains(column);
			addSchemaRow(schema, column.getColumnName(), i, -1, 0, 0, column.getDataType(), column.getAllowDBNull(), isKey, isKey && key.size() == 1,
					column.getAutoIncrement(), column.getReadOnly(), table().getTableName(), column.getColumnName());
		}
		return schema;
	}
}
