// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Data.DataView;

/**
 * The list a set of tables binds through (.NET DataViewManager): one item, whose properties are
 * the tables, each giving a view of its table; the properties of a table accessor are the table's
 * columns.
 */
public class DataViewManager extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.System.Collections.IList, IListSource2
{
	private final DataSetSource dataSet;
	private final ListItem item = new ListItem();

	public DataViewManager(DataSetSource dataSet)
	{
		this.dataSet = dataSet;
	}

	/** The one item of the list (.NET DataViewManagerListItem). */
	public static final class ListItem extends com.belnevo.sfxnet.System.Object
	{
	}

	@Override
	public int getCount()
	{
		return 1;
	}

	@Override
	public com.belnevo.sfxnet.System.Object getItemObject(int index)
	{
		if (index != 0)
			throw new ArgumentOutOfRangeException("index");
		return item;
	}

	@Override
	public void setItemObject(int index, com.belnevo.sfxnet.System.Object value)
	{
		throw new NotSupportedException("The list is read-only.");
	}

	@Override
	public void removeAt(int index)
	{
		throw new NotSupportedException("The list is read-only.");
	}

	@Override
	public void Clear()
	{
		throw new NotSupportedException("The list is read-only.");
	}

	@Override
	public IEnumerator getEnumerator()
	{
		com.belnevo.sfxnet.System.Collections.Generic.List<ListItem> items = new com.belnevo.sfxnet.System.Collections.Generic.List<ListItem>();
		items.add(item);
		return items.getEnumerator();
	}

	/** With no accessors, a property per table; else the columns of the last accessor's table. */
	@Override
	public PropertyDescriptorCollection getItemProperties(PropertyDescriptor[] listAccessors)
	{
		if (listAccessors == null || listAccessors.length == 0)
		{
			java.lang.Object[] tables = new java.lang.Object[dataSet.getTables().getCount()];
			for (int i = 0; i < tables.length; i++)
			{
				tables[i] = new TableDescriptor(dataSet.getTables().getTable(i));
			}
			return new PropertyDescriptorCollection(tables);
		}
		PropertyDescriptor last = listAccessors[listAccessors.length - 1];
		if (last instanceof TableDescriptor)
			return DataColumnPropertyDescriptor.ofTable(((TableDescriptor) last).table);
		return new PropertyDescriptorCollection(null);
	}

	/** A table as a property of the list item: its value is a view of the table. */
	static final class TableDescriptor extends PropertyDescriptor
	{
		private final DataTableSource table;

		TableDescriptor(DataTableSource table)
		{
			super(table.getTableName(), null);
			this.table = table;
		}

		@Override
		public com.belnevo.sfxnet.System.Type ba()
		{
			return com.belnevo.sfxnet.System.Type.fromClass(DataView.class);
		}

		@Override
		public com.belnevo.sfxnet.System.Object getValue2(com.belnevo.sfxnet.System.Object component)
		{
			return new DataView(table);
		}
	}
}
