/*
 * Exposes an IDataGroup as a read-only, indexable and enumerable data source: count, indexed
 * access and enumeration are forwarded to the group, and getDataSource wraps the group's item
 * descriptors in a new PropertyDescriptorList. While no group is set, the count is 0 and item,
 * enumerator and descriptor list are all null. Handlers of type ListChangedEventHandler are merged
 * into one combined delegate by attach and taken out by detach, and OnDataChanged passes a sender
 * and change arguments to that combined delegate.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.IDataSourceProvider;
import com.belnevo.server.internal.Data.Internal.IDataGroup;
import com.belnevo.server.internal.Data.Internal.IDataGroupItem;
import com.belnevo.server.internal.Data.Internal.IDataProvider;
import com.belnevo.server.internal.Data.Internal.IObservableDataProvider;
import com.belnevo.server.internal.Internal.IIndexableEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Delegate;
import com.belnevo.sfxnet.internal.DelegateHelper;
import com.belnevo.sfxnet.internal.ListChangedEventArgs;
import com.belnevo.sfxnet.internal.ListChangedEventHandler;

public final class DataSourceView extends Object implements IDataSourceProvider, IDataProvider, IObservableDataProvider, IIndexableEnumerable, IEnumerable
//---------------------------------------------------------------------------
{
	public DataSourceView()
	{
	}
	public DataSourceView(IDataGroup group)
	{
		setGroup(group);
	}

	private IDataGroup group = null;
	public IDataGroup getGroup()
	{
		return this.group;
	}
	public void setGroup(IDataGroup value)
	{
		this.group = value;
	}

	public int getCount()
	{
		return getGroup() != null ? getGroup().getCount() : 0;
	}

	/**
	 * Returns null without a group; otherwise the index goes unchanged to the group's getItem.
	 */
	public Object getItemObject(int index)
	{
		Object ret = null;
		if (getGroup() != null)
			ret = (Object) (IDataGroupItem) getGroup().getItem(index);
		return ret;
	}
	/**
	 * With no group this returns null rather than an empty enumerator, so callers must check for
	 * it.
	 */
	public IEnumerator getEnumerator()
	{
		return getGroup() != null ? getGroup().getGenericEnumerator() : null;
	}

	/**
	 * A new list is built on each call, so its name lookup cache starts empty every time and is
	 * not shared between calls.
	 */
	public PropertyDescriptorList getDataSource()
	{
		PropertyDescriptorList ret = null;
		if (getGroup() != null)
			ret = new PropertyDescriptorList(getGroup().getItemDescriptors());
		return ret;
	}

	/**
	 * Combined delegate of all attached handlers; null until the first attach.
	 */
	private ListChangedEventHandler changeHandler = null;

	/**
	 * Does nothing while no handler is attached; otherwise one Invoke call receives the sender and
	 * arguments packed as an object array.
	 */
	private void OnDataChanged(Object sender, ListChangedEventArgs args)
	{
		if (changeHandler != null)
			changeHandler.Invoke(new java.lang.Object[]{sender, args});
	}

	/**
	 * Adds a delegate to the attached handler.
	 *
	 * @param value The delegate to add.
	 */
	public void attach(ListChangedEventHandler value)
	{
		// Snapshot of the current handler; each pass combines the new delegate with this snapshot
		// and hands the field value, the combined value and the snapshot to compareExchange.
		ListChangedEventHandler current = this.changeHandler;
		ListChangedEventHandler target;
		ListChangedEventHandler comb;
		DelegateHelper.ExchangeState state;
		// Retry until the handler is swapped without interference.
		do
		{
			target = current;
			comb = (ListChangedEventHandler) (Delegate.Combine(target, value));
			state = new DelegateHelper.ExchangeState(this.changeHandler, comb, target);
			// The loop repeats while the value compareExchange returns differs from the snapshot,
			// and that value becomes the next snapshot.
			current = (ListChangedEventHandler) (DelegateHelper.compareExchange(state));
			this.changeHandler = (ListChangedEventHandler) state.result;
		}
		while (current != target);
	}

	/**
	 * Removes a delegate.
	 *
	 * @param value A delegate to be removed.
	 */
	public void detach(ListChangedEventHandler value)
	{
		ListChangedEventHandler current = this.changeHandler;
		ListChangedEventHandler target;
		ListChangedEventHandler comb;
		DelegateHelper.ExchangeState state;
		// Retry until the handler is swapped without interference.
		do
		{
			target = current;
			// Same retry scheme as attach, but the new value is the snapshot with value taken out
			// by Delegate.Remove.
			comb = (ListChangedEventHandler) (Delegate.Remove(target, value));
			state = new DelegateHelper.ExchangeState(this.changeHandler, comb, target);
			current = (ListChangedEventHandler) (DelegateHelper.compareExchange(state));
			this.changeHandler = (ListChangedEventHandler) state.result;

		}
		while (current != target);
	}

	/**
	 * Copies the fields of the given instance into this one.
	 *
	 * @param source The instance to copy from
	 * @return This instance
	 */
	@Override
	public Object _shallowCopyFrom(Object source)
	{
		super._shallowCopyFrom(((DataSourceView) (source)));
		this.group = ((DataSourceView) (source)).group;
		// The copy gets the same handler reference, so it starts with the handlers attached to the
		// source at that moment; later attach or detach calls change only the object they are made
		// on.
		this.changeHandler = ((DataSourceView) (source)).changeHandler;
		return this;
	}

	/**
	 * Gets the assembly for the type.
	 *
	 * @return The assembly for the type.
	 */
	public static Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Data_8();
	}
}
