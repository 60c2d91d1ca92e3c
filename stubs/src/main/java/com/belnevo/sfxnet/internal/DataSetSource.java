// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;

/** A set of tables (.NET System.Data.DataSet); it binds as a list source of its tables. */
public class DataSetSource extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.System.ComponentModel.IListSource
{
	private final TableCollection tables = new TableCollection();

	public DataSetSource()
	{
	}

	public TableCollection getTables()
	{
		return tables;
	}

	/** A set holds a list of tables. */
	@Override
	public boolean containsListCollection()
	{
		return true;
	}

	/** The list to bind to (the set's DataViewManager). */
	@Override
	public com.belnevo.sfxnet.System.Collections.IList getList()
	{
		return new DataViewManager(this);
	}

	/** The tables of a set (.NET DataTableCollection). */
	public static final class TableCollection extends com.belnevo.sfxnet.System.Object implements IEnumerable
	{
		private final com.belnevo.sfxnet.System.Collections.Generic.List<DataTableSource> tables = new com.belnevo.sfxnet.System.Collections.Generic.List<DataTableSource>();

		public int getCount()
		{
			return tables.getCount();
		}

		public DataTableSource getTable(int index)
		{
			return tables.get(index);
		}

		public void add(DataTableSource table)
		{
			tables.add(table);
		}

		@Override
		public IEnumerator getEnumerator()
		{
			return tables.getEnumerator();
		}
	}
}
