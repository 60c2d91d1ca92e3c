/*
 * Exposes a DataView as a row-indexed, enumerable, observable data provider. setView moves one
 * ListChanged subscription from the old view to the new one and then notifies listeners. Each
 * ListChanged event of the view reaches attached listeners as ListChangedEventArgs(0,-1), dropping
 * the view's own arguments. Items are the view's row views, and getDataSource describes the
 * columns of the view's underlying table, marking primary-key columns as keys. Count, item access,
 * enumeration and getDataSource need a view to be set.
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
import com.belnevo.sfxnet.System.Data.DataColumnCollection;
import com.belnevo.sfxnet.System.Data.DataView;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ListChangedEventArgs;
import com.belnevo.sfxnet.internal.ListChangedEventHandler;
import com.belnevo.sfxnet.internal.DataColumn;
import com.belnevo.sfxnet.internal.DataRowAccessor;
import com.belnevo.sfxnet.internal.Delegate;
import com.belnevo.sfxnet.internal.DelegateHelper;

public final class DataViewProvider extends com.belnevo.sfxnet.System.Object implements IDataSourceProvider, IDataProvider, IObservableDataProvider, IRandomAccessDataProvider, IIndexableEnumerable, IEnumerable
{
	private ListChangedEventHandler changedHandler = null;
	private DataView view = null;
	/**
	 * Subscribed to the current view. Created once, so rebind removes the same instance it added.
	 */
	private ListChangedEventHandler listChangedHandler = null;
	/**
	 * Unlike the table provider's descriptor, this one does not use the caption; the base display
	 * name stays.
	 */
	final static class ViewPropertyDescriptor extends DataPropertyDescriptor implements IDataBoundPropertyDescriptor
	{
		private int columnIndex = 0;
		private DataColumn column = null;
		private boolean isKey = false;
	
		public ViewPropertyDescriptor(DataColumn col, int index, boolean isKey)
		{
			super(col.getColumnName(),col.getDataType());
			this.column = col;
			this.columnIndex = index;
			this.isKey = isKey;
		}
		
		public boolean isReadOnly()
		{
			// Auto-increment stands for isReadOnly here, while isReadOnly2 gives the column's
			// ReadOnly flag.
			return column.getAutoIncrement();
		}
		public boolean isBound()
		{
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
			// Only DataRowAccessor components work here. Anything else throws ClassCastException.
			DataRowAccessor rowAccess = (DataRowAccessor)(Object)component;
			return rowAccess.getItemObject(columnIndex);
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
		{
			super._shallowCopyFrom((ViewPropertyDescriptor)other);
			columnIndex = ((ViewPropertyDescriptor)other).columnIndex;
			column = ((ViewPropertyDescriptor)other).column;
			isKey = ((ViewPropertyDescriptor)other).isKey;
			return this;
		}
		
		public static Assembly GetAssembly()
		{
			return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
		}
	}
	
	public DataViewProvider()
	{
	    listChangedHandler = new ListChangedEventHandler(this,"OnListChanged");
	}
	public DataViewProvider(DataView v)
	{
	    this();
	    this.setView(v);
	}
	public DataView getView()
	{
		return view;
	}
	public void setView(DataView value)
	{
	    rebind(value);
		this.view = value;
		// Raised on every call, including when the view is set to null.
		raiseChanged(new ListChangedEventArgs(0,-1));
	}
	public int getCount()
	{
		return view.getCount();
	}
	public com.belnevo.sfxnet.System.Object getItemAt(int row, int col)
	{
		// col is ignored and the whole row view for row is returned.
		return view.getRowView(row);
	}
	public com.belnevo.sfxnet.System.Object getItemObject(int index)
	{
		return view.getRowView(index);
	}
	private void raiseChanged(ListChangedEventArgs args)
	{
		if(this.changedHandler != null)
		{
			this.changedHandler.Invoke(new Object[]{ this, args });
		}
	}
	public void OnListChanged(com.belnevo.sfxnet.System.Object sender, ListChangedEventArgs args)
	{
	    // The view's own arguments are dropped.
	    raiseChanged(new ListChangedEventArgs(0,-1));
	}
	public PropertyDescriptorList getDataSource()
	{
		// Columns come from the view's table, so the descriptors cover every table column whatever
		// rows the view selects.
		DataColumnCollection columns = this.view.getTable().getColumns();
		IList isKeys = (IList)Array.asList(view.getTable().getPrimaryKey());
		int count = columns.getCount();
		PropertyDescriptor[] retval = new PropertyDescriptor[count];
	    for(int i = 0; i < count; i++)
	    {
	        // Index i is the column's position in the table, which getValue2 uses on each row
	        // view.
	        retval[i] = new ViewPropertyDescriptor(columns.getColumn(i), i, isKeys.contains(columns.getColumn(i)));
	    }
	
	    return new PropertyDescriptorList(retval);
	}
	public IEnumerator getEnumerator()
	{
		return view.getEnumerator();
	}
	private void rebind(DataView newView)
	{
		if(this.view != null)
		{
			// The old view is still in the field here, so unsubscribing must come before the
			// assignment in setView.
			view.removeListChanged(listChangedHandler);
		}
		if(newView != null)
		{
			newView.addListChanged(listChangedHandler);
		}
	}
	public  void attach(ListChangedEventHandler value)
	{
		// Lock-free update of the handler chain
		ListChangedEventHandler prev_0, next_0, exch_0 = this.changedHandler;
		// Works like DataTableProvider.attach: combine onto a snapshot, exchange, write the
		// location back, and loop while the exchange result differs from the snapshot.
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
			// Removes value from the chain with the same retry loop.
			next_1 = (ListChangedEventHandler)Delegate.Remove(prev_1, value);
			DelegateHelper.ExchangeState s_1 = new DelegateHelper.ExchangeState(this.changedHandler, next_1, prev_1);
			exch_1 = (ListChangedEventHandler)DelegateHelper.compareExchange(s_1);
			this.changedHandler = (ListChangedEventHandler)s_1.location;
		} while(exch_1 != prev_1);
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
	{
		super._shallowCopyFrom((DataViewProvider)other);
		// The copy shares the view and the handler instances, including the listChangedHandler the
		// source created.
		changedHandler = ((DataViewProvider)other).changedHandler;
		view = ((DataViewProvider)other).view;
		listChangedHandler = ((DataViewProvider)other).listChangedHandler;
		return this;
	}
	
	public static Assembly GetAssembly()
	{
		// Returns a new assembly object on each call.
		return new com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8();
	}
}
