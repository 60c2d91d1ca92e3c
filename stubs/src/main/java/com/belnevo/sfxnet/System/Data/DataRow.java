// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Data;

import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.DataColumn;
import com.belnevo.sfxnet.internal.DataRowMarker;
import com.belnevo.sfxnet.internal.DataTableSource;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;

/**
 * A row of a table (.NET System.Data.DataRow): one value per column of its table, DBNull where
 * none was set. Setting a value of a row in its table's rows raises the table's ColumnChanged and
 * RowChanged events. Subclasses may take their values from elsewhere (the no-argument constructor),
 * or stand for another row (an API row over its native row), whose values they read and write.
 */
public class DataRow extends com.belnevo.sfxnet.System.Object
{
	private final DataTableSource table;
	private final java.util.ArrayList<com.belnevo.sfxnet.System.Object> values = new java.util.ArrayList<>();

	/** The row this one stands for, or null. */
	protected final DataRow nativeRow;

	/** A row of no table, for subclasses that supply their values. */
	public DataRow()
	{
		this.table = null;
		this.nativeRow = null;
	}

	/** A new row of the table (not yet in its rows): DataTable.NewRow(). */
	public DataRow(DataTableSource table)
	{
		this.table = table;
		this.nativeRow = null;
	}

	/** A row standing for the native row: values and table are the native row's. */
	public DataRow(DataRow nativeRow)
	{
		if (nativeRow == null)
			throw new com.belnevo.sfxnet.internal.ArgumentNullException("Value cannot be null.", "nativeRow");
		this.table = null;
		this.nativeRow = nativeRow;
	}

	public DataTableSource getTable()
	{
		return nativeRow != null ? nativeRow.getTable() : table;
	}

	private void checkIndex(int index)
	{
		if (index < 0 || (table != null && index >= table.getColumns().getCount()))
			throw new ArgumentOutOfRangeException("Cannot find column " + index + ".");
	}

	private int ordinal(java.lang.String columnName)
	{
		int index = table == null ? -1 : table.getColumns().indexOf(columnName);
		if (index < 0)
			throw new ArgumentException("Column '" + columnName + "' does not belong to table " + (table == null ? "" : table.getTableName()) + ".");
		return index;
	}

	/** The value in the column at the index (DBNull when unset). */
	public com.belnevo.sfxnet.System.Object getItemObject(int index)
	{
		if (nativeRow != null)
			return nativeRow.getItemObject(index);
		checkIndex(index);
		return index < values.size() && values.get(index) != null ? values.get(index) : DataRowMarker.VALUE;
	}

	/** Sets the value in the column at the index; null stores DBNull. */
	public void setItemObject(int index, com.belnevo.sfxnet.System.Object value)
	{
		if (nativeRow != null)
		{
			nativeRow.setItemObject(index, value);
			return;
		}
		checkIndex(index);
		com.belnevo.sfxnet.System.Object stored = DataRowMarker.orNull(value);
		while (values.size() <= index)
			values.add(DataRowMarker.VALUE);
		values.set(index, stored);
		if (table != null)
			table.rowValueChanged(this, index, stored);
	}

	/** The value in the named column (this[columnName]). */
	public com.belnevo.sfxnet.System.Object J(java.lang.String columnName)
	{
		if (nativeRow != null)
			return nativeRow.J(columnName);
		return getItemObject(ordinal(columnName));
	}

	/** The value in the named column (Field&lt;object&gt;(columnName)). */
	public com.belnevo.sfxnet.System.Object getField(java.lang.String columnName)
	{
		return J(columnName);
	}
}
