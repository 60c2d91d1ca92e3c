// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Data.DataColumnChangeEventArgs;
import com.belnevo.sfxnet.System.Data.DataColumnCollection;
import com.belnevo.sfxnet.System.Data.DataRow;
import com.belnevo.sfxnet.System.Data.DataRowChangeEventArgs;

/**
 * A table of rows in memory (.NET System.Data.DataTable). Adding a row raises RowChanged (Add),
 * setting a value of a row in the table raises ColumnChanged and RowChanged (Change), removing a
 * row raises RowDeleted (Delete). Views of the table follow it through change listeners.
 */
public class DataTableSource extends dz
{
	/** Something that follows the changes of a table, as a list (ListChangedType and index). */
	public interface ChangeListener
	{
		void tableChanged(int listChangedType, int index);
	}

	private java.lang.String tableName;
	private final DataColumnCollection columns = new DataColumnCollection(this);
	private final RowCollection rows = new RowCollection(this);
	private DataColumn[] primaryKey = new DataColumn[0];
	private final java.util.List<ColumnChangedHandler> columnChanged = new java.util.concurrent.CopyOnWriteArrayList<>();
	private final java.util.List<RowChangedHandler> rowChanged = new java.util.concurrent.CopyOnWriteArrayList<>();
	private final java.util.List<RowChangedHandler> rowDeleted = new java.util.concurrent.CopyOnWriteArrayList<>();
	private final java.util.List<ChangeListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

	public DataTableSource()
	{
		this("");
	}

	public DataTableSource(java.lang.String tableName)
	{
		this.tableName = tableName == null ? "" : tableName;
	}

	public java.lang.String getTableName()
	{
		return tableName;
	}

	@Override
	public DataColumnCollection getColumns()
	{
		return columns;
	}

	@Override
	public RowCollection getRows()
	{
		return rows;
	}

	/** A new row with the table's columns, all DBNull; it joins the table through getRows().Add. */
	public DataRow NewRow()
	{
		return new DataRow(this);
	}

	public DataColumn[] getPrimaryKey()
	{
		return primaryKey.clone();
	}

	public void setPrimaryKey(DataColumn[] value)
	{
		this.primaryKey = value == null ? new DataColumn[0] : value.clone();
	}

	/** Makes a new column this table's (used by the column collection). */
	public void attachColumn(DataColumn column)
	{
		column.setTable(this);
	}

	/** A value of the row was set (used by the rows): raises ColumnChanged and RowChanged for rows of the table. */
	public void rowValueChanged(DataRow row, int columnIndex, com.belnevo.sfxnet.System.Object value)
	{
		int index = rows.indexOf(row);
		if (index < 0)
			return;
		DataColumnChangeEventArgs columnArgs = new DataColumnChangeEventArgs(row, columns.getColumn(columnIndex), value);
		for (ColumnChangedHandler handler : columnChanged)
			handler.Invoke(new java.lang.Object[] { this, columnArgs });
		DataRowChangeEventArgs rowArgs = new DataRowChangeEventArgs(row, 2);
		for (RowChangedHandler handler : rowChanged)
			handler.Invoke(new java.lang.Object[] { this, rowArgs });
		for (ChangeListener listener : listeners)
			listener.tableChanged(4, index);
	}

	private void rowAdded(DataRow row, int index)
	{
		DataRowChangeEventArgs args = new DataRowChangeEventArgs(row, 16);
		for (RowChangedHandler handler : rowChanged)
			handler.Invoke(new java.lang.Object[] { this, args });
		for (ChangeListener listener : listeners)
			listener.tableChanged(1, index);
	}

	private void rowRemoved(DataRow row, int index)
	{
		DataRowChangeEventArgs args = new DataRowChangeEventArgs(row, 1);
		for (RowChangedHandler handler : rowDeleted)
			handler.Invoke(new java.lang.Object[] { this, args });
		for (ChangeListener listener : listeners)
			listener.tableChanged(2, index);
	}

	public void addColumnChanged(ColumnChangedHandler handler)
	{
		if (handler != null)
			columnChanged.add(handler);
	}

	public void removeColumnChanged(ColumnChangedHandler handler)
	{
		columnChanged.remove(handler);
	}

	public void addRowChanged(RowChangedHandler handler)
	{
		if (handler != null)
			rowChanged.add(handler);
	}

	public void removeRowChanged(RowChangedHandler handler)
	{
		rowChanged.remove(handler);
	}

	public void addRowDeleted(RowChangedHandler handler)
	{
		if (handler != null)
			rowDeleted.add(handler);
	}

	public void removeRowDeleted(RowChangedHandler handler)
	{
		rowDeleted.remove(handler);
	}

	public void addChangeListener(ChangeListener listener)
	{
		listeners.add(listener);
	}

	public void removeChangeListener(ChangeListener listener)
	{
		listeners.remove(listener);
	}

	@Override
	public java.lang.String ToString()
	{
		return tableName;
	}

	/** The rows of a table (.NET System.Data.DataRowCollection). */
	public static final class RowCollection extends com.belnevo.sfxnet.System.Object implements IEnumerable
	{
		private final DataTableSource table;
		private final com.belnevo.sfxnet.System.Collections.Generic.List<DataRow> rows = new com.belnevo.sfxnet.System.Collections.Generic.List<DataRow>();

		RowCollection(DataTableSource table)
		{
			this.table = table;
		}

		public int getCount()
		{
			return rows.getCount();
		}

		public DataRow getRow(int index)
		{
			if (index < 0 || index >= rows.getCount())
				throw new ArgumentOutOfRangeException("There is no row at position " + index + ".");
			return rows.get(index);
		}

		public int indexOf(DataRow row)
		{
			for (int i = 0; i < rows.getCount(); i++)
			{
				if (rows.get(i) == row)
					return i;
			}
			return -1;
		}

		public boolean contains(DataRow row)
		{
			return indexOf(row) >= 0;
		}

		/** Adds a row made by the table's NewRow. */
		public void Add(DataRow row)
		{
			if (row == null)
				throw new ArgumentNullException("Value cannot be null.", "row");
			if (row.getTable() != table)
				throw new ArgumentException("This row already belongs to another table.");
			if (contains(row))
				throw new ArgumentException("This row already belongs to this table.");
			rows.add(row);
			table.rowAdded(row, rows.getCount() - 1);
		}

		public void add(DataRow row)
		{
			Add(row);
		}

		/** Adds a new row with the given values, in column order. */
		public DataRow add(com.belnevo.sfxnet.System.Object[] values)
		{
			DataRow row = table.NewRow();
			for (int i = 0; i < values.length; i++)
				row.setItemObject(i, values[i]);
			Add(row);
			return row;
		}

		public void remove(DataRow row)
		{
			int index = indexOf(row);
			if (index < 0)
				throw new ArgumentException("The given DataRow is not in the current DataRowCollection.");
			removeAt(index);
		}

		public void removeAt(int index)
		{
			DataRow row = getRow(index);
			rows.removeAt(index);
			table.rowRemoved(row, index);
		}

		@Override
		public IEnumerator getEnumerator()
		{
			return rows.getEnumerator();
		}
	}
}
