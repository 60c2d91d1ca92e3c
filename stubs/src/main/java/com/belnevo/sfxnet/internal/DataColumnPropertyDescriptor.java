// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

/**
 * A column as the items of a view describe it (.NET DataColumnPropertyDescriptor): reads the
 * column's value of a row view (a DataRowAccessor).
 */
public class DataColumnPropertyDescriptor extends com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor
{
	private final DataColumn column;

	public DataColumnPropertyDescriptor(DataColumn column)
	{
		super(column.getColumnName(), null);
		this.column = column;
	}

	@Override
	public Type getComponentType()
	{
		return Type.fromClass(DataRowAccessor.class);
	}

	@Override
	public Type ba()
	{
		return column.getDataType();
	}

	@Override
	public boolean s()
	{
		return column.getReadOnly();
	}

	@Override
	public com.belnevo.sfxnet.System.Object getValue2(com.belnevo.sfxnet.System.Object component)
	{
		return ((DataRowAccessor) component).getItemObject(column.getTable().getColumns().indexOf(column));
	}

	/** The descriptors of the columns of a table, in column order. */
	public static com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection ofTable(DataTableSource table)
	{
		java.lang.Object[] descriptors = new java.lang.Object[table.getColumns().getCount()];
		for (int i = 0; i < descriptors.length; i++)
		{
			descriptors[i] = new DataColumnPropertyDescriptor(table.getColumns().getColumn(i));
		}
		return new com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection(descriptors);
	}
}
