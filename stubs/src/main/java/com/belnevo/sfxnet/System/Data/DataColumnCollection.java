// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Data;

import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.DataColumn;
import com.belnevo.sfxnet.internal.DataTableSource;

/** The columns of a table (.NET System.Data.DataColumnCollection); names match without regard to case. */
public class DataColumnCollection extends com.belnevo.sfxnet.System.Object implements IEnumerable
{
	private final DataTableSource table;
	private final com.belnevo.sfxnet.System.Collections.Generic.List<DataColumn> columns = new com.belnevo.sfxnet.System.Collections.Generic.List<DataColumn>();

	public DataColumnCollection(DataTableSource table)
	{
		this.table = table;
	}

	public int getCount()
	{
		return columns.getCount();
	}

	public DataColumn getColumn(int index)
	{
		return columns.get(index);
	}

	/** The column with the name, or null. */
	public DataColumn getColumn(java.lang.String name)
	{
		int index = indexOf(name);
		return index < 0 ? null : columns.get(index);
	}

	/** The position of the column with the name (exact case first, then any case), or -1. */
	public int indexOf(java.lang.String name)
	{
		if (name == null)
			return -1;
		for (int i = 0; i < columns.getCount(); i++)
		{
			if (columns.get(i).getColumnName().equals(name))
				return i;
		}
		for (int i = 0; i < columns.getCount(); i++)
		{
			if (columns.get(i).getColumnName().equalsIgnoreCase(name))
				return i;
		}
		return -1;
	}

	public int indexOf(DataColumn column)
	{
		for (int i = 0; i < columns.getCount(); i++)
		{
			if (columns.get(i) == column)
				return i;
		}
		return -1;
	}

	public boolean contains(java.lang.String name)
	{
		return indexOf(name) >= 0;
	}

	/** Contains(name). */
	public boolean p(java.lang.String name)
	{
		return contains(name);
	}

	public void add(DataColumn column)
	{
		if (column.getTable() != null)
			throw new ArgumentException("Column '" + column.getColumnName() + "' already belongs to another DataTable.");
		if (contains(column.getColumnName()))
			throw new ArgumentException("A column named '" + column.getColumnName() + "' already belongs to this DataTable.");
		table.attachColumn(column);
		columns.add(column);
	}

	public DataColumn add(java.lang.String name, Type dataType)
	{
		DataColumn column = new DataColumn(name, dataType);
		add(column);
		return column;
	}

	public DataColumn add(java.lang.String name)
	{
		return add(name, null);
	}

	@Override
	public IEnumerator getEnumerator()
	{
		return columns.getEnumerator();
	}
}
