// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Data;

import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.internal.DataRowAccessor;
import com.belnevo.sfxnet.internal.DataTableSource;
import com.belnevo.sfxnet.internal.ListChangedEventArgs;
import com.belnevo.sfxnet.internal.ListChangedEventHandler;

/**
 * A view of all rows of a table in table order (.NET System.Data.DataView): its items are row
 * views (internal.DataRowAccessor), one per row. Changes of the table are raised as ListChanged
 * (1 ItemAdded, 2 ItemDeleted, 4 ItemChanged, with the row's index). As a list its items are
 * the row views, described by the table's columns.
 */
public class DataView extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.System.Collections.IList, com.belnevo.sfxnet.internal.IListSource2
{
	private final DataTableSource table;
	private final java.util.Map<DataRow, DataRowAccessor> rowViews = new java.util.IdentityHashMap<>();
	private final java.util.List<ListChangedEventHandler> listChanged = new java.util.concurrent.CopyOnWriteArrayList<>();
	private final DataTableSource.ChangeListener follower = new DataTableSource.ChangeListener()
	{
		@Override
		public void tableChanged(int listChangedType, int index)
		{
			ListChangedEventArgs args = new ListChangedEventArgs(listChangedType, index);
			for (ListChangedEventHandler handler : listChanged)
				handler.Invoke(new java.lang.Object[] { DataView.this, args });
		}
	};

	public DataView(DataTableSource table)
	{
		this.table = table;
		table.addChangeListener(follower);
	}

	public DataTableSource getTable()
	{
		return table;
	}

	public int getCount()
	{
		return table.getRows().getCount();
	}

	/** The view of the row at the index (a DataRowAccessor). */
	public com.belnevo.sfxnet.System.Object getRowView(int index)
	{
		return viewOf(table.getRows().getRow(index));
	}

	@Override
	public com.belnevo.sfxnet.System.Object getItemObject(int index)
	{
		return getRowView(index);
	}

	@Override
	public void setItemObject(int index, com.belnevo.sfxnet.System.Object value)
	{
		throw new com.belnevo.sfxnet.internal.NotSupportedException("The rows of a view are not replaced.");
	}

	@Override
	public void removeAt(int index)
	{
		table.getRows().removeAt(index);
	}

	@Override
	public void Clear()
	{
		while (getCount() > 0)
			removeAt(0);
	}

	/** The columns of the table. */
	@Override
	public com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection getItemProperties(com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor[] listAccessors)
	{
		return com.belnevo.sfxnet.internal.DataColumnPropertyDescriptor.ofTable(table);
	}

	private synchronized DataRowAccessor viewOf(DataRow row)
	{
		return rowViews.computeIfAbsent(row, r -> new DataRowAccessor(r));
	}

	public void addListChanged(ListChangedEventHandler handler)
	{
		if (handler != null)
			listChanged.add(handler);
	}

	public void removeListChanged(ListChangedEventHandler handler)
	{
		listChanged.remove(handler);
	}

	/** Enumerates the row views. */
	@Override
	public IEnumerator getEnumerator()
	{
		com.belnevo.sfxnet.System.Collections.Generic.List<DataRowAccessor> views = new com.belnevo.sfxnet.System.Collections.Generic.List<DataRowAccessor>();
		for (int i = 0; i < getCount(); i++)
			views.add((DataRowAccessor) getRowView(i));
		return views.getEnumerator();
	}
}
