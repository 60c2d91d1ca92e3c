/*
 * Exposes a DataTableSource as a row-indexed, enumerable, observable data provider. setTable moves
 * the three table event subscriptions from the old table to the new one. Every row change, row
 * deletion or column change reaches attached listeners as the same ListChangedEventArgs(0,-1), so
 * listeners learn only that something changed. getDataSource builds one ColumnPropertyDescriptor
 * per column, marked as key when the column is in the primary key, and these read row values by
 * column index. Counting, indexing, enumeration and getDataSource all need a table to be set.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Data.Internal.IDataBoundPropertyDescriptor;
import com.belnevo.server.internal.Data.Internal.IDataProvider;
import com.belnevo.server.internal.Data.Internal.IObservableDataProvider;
import com.belnevo.server.internal.Data.Internal.IRandomAccessDataProvider;
import com.belnevo.server.internal.Internal.IIndexableEnumerable;
import com.belnevo.server.internal.data.DataPropertyDescriptor;
import com.belnevo.server.internal.data.PropertyDescriptorList;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Data.DataColumnChangeEventArgs;
import com.belnevo.sfxnet.System.Data.DataColumnCollection;
import com.belnevo.sfxnet.System.Data.DataRow;
import com.belnevo.sfxnet.System.Data.DataRowChangeEventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ListChangedEventArgs;
import com.belnevo.sfxnet.internal.ListChangedEventHandler;
import com.belnevo.sfxnet.internal.DataColumn;
import com.belnevo.sfxnet.internal.ColumnChangedHandler;
import com.belnevo.sfxnet.internal.RowChangedHandler;
import com.belnevo.sfxnet.internal.DataRowAccessor;
import com.belnevo.sfxnet.internal.DataTableSource;
import com.belnevo.sfxnet.internal.Delegate;
import com.belnevo.sfxnet.internal.DelegateHelper;

public final class DataTableProvider extends com.belnevo.sfxnet.System.Object implements IDataSourceProvider, IDataProvider, IObservableDataProvider, IRandomAccessDataProvider, IIndexableEnumerable, IEnumerable
{
	/**
	 * The listener chain built by attach and detach. It is null while no listener is attached.
	 */
	private ListChangedEventHandler changedHandler = null;
	/**
	 * The three table handlers are created once in the constructor, so rebind can unsubscribe the
	 * same instances it subscribed.
	 */
	private ColumnChangedHandler columnChangedHandler = null;
	private DataTableSource table = null;
	private RowChangedHandler rowChangedHandler = null;
	private RowChangedHandler rowDeletedHandler = null;
	/**
	 * Describes one table column. Values are read by position, so columnIndex must match the
	 * column's position in the row's table.
	 */
	final static class ColumnPropertyDescriptor extends DataPropertyDescriptor implements IDataBoundPropertyDescriptor
	{
		private int columnIndex = 0;
		private DataColumn column = null;
		private boolean isKey = false;
		public ColumnPropertyDescriptor(DataColumn col, int index, boolean isKey)
		{
			super(col.getColumnName(),col.getDataType());
			this.column = col;
			this.columnIndex = index;
			this.isKey = isKey;
		}
		public boolean isReadOnly()
		{
			// This is auto-increment, not the column's ReadOnly flag.
			// DataFieldCollection.loadFromDescriptors uses it for null usage and uses isReadOnly2
			// for the field's read-only state.
			return column.getAutoIncrement();
		}
		@Override
		public String getDisplayName()
		{
			String displayName = null;
			// A non-empty caption wins; otherwise the base display name is used.
			if(column != null && !com.belnevo.sfxnet.System.String.isNullOrEmpty(column.getCaption()))
			{
				displayName = column.getCaption();
			}
			else
			{
				displayName = super.getDisplayName();
			}
			return displayName;
		}
		public boolean isBound()
		{
			// True when the column was in the table's primary key when getDataSource made this
			// descriptor.
			return isKey;
		}
		@Override
		public boolean isReadOnly2()
		{
			return column.getReadOnly();
		}
		public com.belnevo.sfxnet.System.Object getBoundValue()
		{
			return column;
		}
		@Override
		public com.belnevo.sfxnet.System.Object getValue2(com.belnevo.sfxnet.System.Object component)
		{
			// Accepts a DataRow or a DataRowAccessor. Any other component yields null.
			DataRow row = component instanceof DataRow ? (DataRow)component : null;
	        DataRowAccessor rowAccess = (Object)component instanceof DataRowAccessor ? (DataRowAccessor)(Object)component : null;
	        com.belnevo.sfxnet.System.Object result = null;
	        if(row != null)
			{
				result = row.getItemObject(columnIndex);
	        }
	        else if(rowAccess != null)
	        {
	            result = rowAccess.getItemObject(columnIndex);
	        }
			return result;
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
		{
			super._shallowCopyFrom((ColumnPropertyDescriptor)other);
			// Copies the column reference; no new column is made.
			columnIndex = ((ColumnPropertyDescriptor)other).columnIndex;
			column = ((ColumnPropertyDescriptor)other).column;
			isKey = ((ColumnPropertyDescriptor)other).isKey;
			return this;
		}
		
		public static Assembly GetAssembly()
		{
			return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
		}
	}
	public DataTableProvider()
	{
	    // Each handler targets this provider and the named method, which the table's events call.
	    rowDeletedHandler = new RowChangedHandler(this,"OnRowDeleted");
	    columnChangedHandler = new ColumnChangedHandler(this,"OnColumnChanged");
	    rowChangedHandler = new RowChangedHandler(this,"OnRowChanged");
	}
	public DataTableProvider(DataTableSource tbl)
	{
	    this();
	    this.setTable(tbl);
	}
	public DataTableSource getTable()
	{
		return table;
	}
	public void setTable(DataTableSource value)
	{
	    // rebind runs while the field still holds the old table, so the old table is unsubscribed
	    // before the field changes. No change notification is raised here.
	    rebind(value);
		this.table = value;
	}
	public int getCount()
	{
		// Row count of the current table. Throws NullPointerException when no table is set.
		return table.getRows().getCount();
	}
	public com.belnevo.sfxnet.System.Object getItemObject(int index)
	{
		return table.getRows().getRow(index);
	}
	public void OnColumnChanged(com.belnevo.sfxnet.System.Object sender, DataColumnChangeEventArgs args)
	{
	    // Which column changed is dropped. Listeners get the same arguments as for row events.
	    raiseChanged(new ListChangedEventArgs(0,-1));
	}
	private void raiseChanged(ListChangedEventArgs args)
	{
		if(this.changedHandler != null)
		{
			// The sender passed on is this provider, not the table.
			this.changedHandler.Invoke(new Object[]{ this, args });
		}
	}
	public void OnRowChanged(com.belnevo.sfxnet.System.Object sender, DataRowChangeEventArgs args)
	{
	    raiseChanged(new ListChangedEventArgs(0,-1));
	}
	public void OnRowDeleted(com.belnevo.sfxnet.System.Object sender, DataRowChangeEventArgs args)
	{
	    raiseChanged(new ListChangedEventArgs(0,-1));
	}
	public PropertyDescriptorList getDataSource()
	{
		DataColumnCollection columns = table.getColumns();
		// A column counts as a key when it is a member of the primary key array.
		IList isKeys = (IList)Array.asList(table.getPrimaryKey());
		int count = columns.getCount();
		 PropertyDescriptor[] retval = new PropertyDescriptor[count];
	
	    // Example: columns Id and Name with primary key {Id} give a key descriptor at index 0 and
	    // a non-key one at index 1. The list is rebuilt on each call.
	    for(int i = 0; i < count; i++)
	    {
	        retval[i] = new ColumnPropertyDescriptor(columns.getColumn(i), i, isKeys.contains(columns.getColumn(i)));
	    }
	
	    return new PropertyDescriptorList(retval);
	}
	public IEnumerator getEnumerator()
	{
		return table.getRows().getEnumerator();
	}
	private void rebind(DataTableSource newTable)
	{
		// Reads the current field, so it must run before the field is reassigned.
		if(this.table != null)
		{
			table.removeRowDeleted(rowDeletedHandler);
			table.removeColumnChanged(columnChangedHandler);
			table.removeRowChanged(rowChangedHandler);
		}
		if(newTable != null)
		{
			newTable.addRowDeleted(rowDeletedHandler);
			newTable.addColumnChanged(columnChangedHandler);
			newTable.addRowChanged(rowChangedHandler);
		}
	}
	public  void attach(ListChangedEventHandler value)
	{
		// Lock-free update of the handler chain
		ListChangedEventHandler prev_0, next_0, exch_0 = this.changedHandler;
		// Combines value onto a snapshot, then swaps it in through compareExchange and writes the
		// resulting location back to the field. The loop repeats while the returned value differs
		// from the snapshot, rebuilding the chain on the newer value.
		do
		{
			prev_0 = exch_0;
			next_0 = (ListChangedEventHandler)Delegate.Combine(prev_0, value);
			DelegateHelper.ExchangeState s_0 = new DelegateHelper.ExchangeState(this.changedHandler, next_0, prev_0);
			exch_0 = (ListChangedEventHandler)DelegateHelper.compareExchange(s_0);
			this.changedHandler = (ListChangedEventHandler)s_0.location;
		} while(exch_0 != prev_0);
	}
	public  void detach(ListChangedEventHandler value)
	{
		// Lock-free update of the handler chain
		ListChangedEventHandler prev_1, next_1, exch_1 = this.changedHandler;
		do
		{
			prev_1 = exch_1;
			// Same retry loop as attach, but removes value from the chain.
			next_1 = (ListChangedEventHandler)Delegate.Remove(prev_1, value);
			DelegateHelper.ExchangeState s_1 = new DelegateHelper.ExchangeState(this.changedHandler, next_1, prev_1);
			exch_1 = (ListChangedEventHandler)DelegateHelper.compareExchange(s_1);
			this.changedHandler = (ListChangedEventHandler)s_1.location;
		} while(exch_1 != prev_1);
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
	{
		super._shallowCopyFrom((DataTableProvider)other);
		// The copy shares the table and every handler instance, including the three table handlers
		// the source provider created.
		changedHandler = ((DataTableProvider)other).changedHandler;
		columnChangedHandler = ((DataTableProvider)other).columnChangedHandler;
		table = ((DataTableProvider)other).table;
		rowChangedHandler = ((DataTableProvider)other).rowChangedHandler;
		rowDeletedHandler = ((DataTableProvider)other).rowDeletedHandler;
		return this;
	}
	
	public static Assembly GetAssembly()
	{
		// Returns a new assembly object on each call.
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
	}
}
