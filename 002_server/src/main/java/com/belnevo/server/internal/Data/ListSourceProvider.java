/*
 * Wraps an IListSource as a data provider: getDataSource pulls the list from the source,
 * optionally descends into a named member list, and returns its property descriptors, while count,
 * item and enumeration calls read whichever list that call picked. Change notifications from that
 * list, when it is a binding list that reports support, arrive at OnDataChanged and are forwarded
 * to the handler chain built by attach and detach. getDataSource must run before getCount,
 * getItemObject or getEnumerator, since dataList is null until then. Each later call re-reads the
 * source and moves the subscription to the new list.
 */
package com.belnevo.server.internal.Data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.Internal.IDataProvider;
import com.belnevo.server.internal.Data.Internal.IObservableDataProvider;
import com.belnevo.server.internal.Data.Internal.IRandomAccessDataProvider;
import com.belnevo.server.internal.Internal.IIndexableEnumerable;
import com.belnevo.server.internal.data.PropertyDescriptorList;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.ComponentModel.IBindingList;
import com.belnevo.sfxnet.System.ComponentModel.IListSource;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IListSource2;
import com.belnevo.sfxnet.internal.ListChangedEventArgs;
import com.belnevo.sfxnet.internal.ListChangedEventHandler;
import com.belnevo.sfxnet.internal.Delegate;
import com.belnevo.sfxnet.internal.DelegateHelper;
import com.belnevo.sfxnet.internal.INotifyingList;

public final class ListSourceProvider extends com.belnevo.sfxnet.System.Object implements IDataSourceProvider, IDataProvider, IObservableDataProvider, IRandomAccessDataProvider, IIndexableEnumerable, IEnumerable  {

	/**
	 * Name of the property to descend into when the source holds list collections; null or empty
	 * keeps the outer list.
	 */
	private String dataMember = null;

	public String getDataMember() {
		return this.dataMember;
	}
	public void setDataMember(String value) {
		this.dataMember = value;
	}

	private IListSource listSource = null;

	public IListSource getListSource() {
		return this.listSource;
	}
	private void setListSource(IListSource value) {
		this.listSource = value;
	}

	/**
	 * Chain of handlers added by attach and removed by detach; OnDataChanged invokes it and skips
	 * the call while it is null.
	 */
	private ListChangedEventHandler dataChangedHandler = null;

	/**
	 * The list currently served, set by getDataSource: either the source's list or, for a matching
	 * dataMember, the list value read from that list's first item.
	 */
	private IList dataList = null;

	public ListSourceProvider() {
	}

	public ListSourceProvider(IListSource listSource, String dataMember) {
		this.setListSource(listSource);
		this.setDataMember(dataMember);
	}

	/**
	 * Reads dataList, which stays null until getDataSource has run.
	 */
	public int getCount() {
		return this.dataList.getCount();
	}

	public com.belnevo.sfxnet.System.Object getItemObject(int index) {
		return this.dataList.getItemObject(index);
	}

	// Switch ListChanged support in IBindingList
	private void setListChangedListening(boolean listening) {
		// Subscribes only when the list is an INotifyingList that reports change support and is
		// also an IBindingList; otherwise no events reach OnDataChanged.
		if (this.dataList != null) {
			INotifyingList extList = this.dataList instanceof INotifyingList ? (INotifyingList)(this.dataList) : null;
			if (extList != null && extList.supportsChangeNotification()) {
				IBindingList bindingList = this.dataList instanceof IBindingList ? (IBindingList)(this.dataList) : null;
				if (bindingList != null) {
					if (listening) {
						bindingList.addListChanged(new ListChangedEventHandler(ListSourceProvider.this,"OnDataChanged"));
					}
					else {
						// Removal builds a fresh handler with the same target and method name
						// rather than keeping the one that was added.
						bindingList.removeListChanged(new ListChangedEventHandler(ListSourceProvider.this,"OnDataChanged"));
					}

				}

			}

		}

	}

	/**
	 * The handlers in setListChangedListening refer to this method by its name string, so renaming
	 * it breaks the subscription; it passes the list's sender and arguments on unchanged.
	 */
	public void OnDataChanged(com.belnevo.sfxnet.System.Object sender, ListChangedEventArgs e) {
		if (this.dataChangedHandler != null) {
			this.dataChangedHandler.Invoke(new Object[]{sender, e});
		}

	}

	public PropertyDescriptorList getDataSource() {
		// Unsubscribes from the previous list before dataList is replaced, so the old list no
		// longer calls OnDataChanged after the switch.
		this.setListChangedListening(false);
		this.dataList = this.getListSource().getList();

		IList sourceList = this.dataList;
		IListSource2 sourceList2 = sourceList instanceof IListSource2 ? (IListSource2)(sourceList) : null;

		// Item properties come from the list through IListSource2, not from the IListSource
		// itself.
		PropertyDescriptorCollection items = sourceList2.getItemProperties((PropertyDescriptor[])null);

		PropertyDescriptor memberProperty;

		// A plain list returns here, listened to as it is.
		if (!this.getListSource().containsListCollection()) {
			this.setListChangedListening(true);
			return new PropertyDescriptorList(items);
		}

		// With a null or empty member name, or a name that is not found, dataList stays the outer
		// list and items keeps the outer properties.
		if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(this.getDataMember())) {
			memberProperty = items.find(this.getDataMember());
			if (memberProperty != null) {
				// Reads the member from item 0, so the outer list must hold at least one item;
				// items is then rebuilt from the descriptor path ending in that member.
				this.dataList = (IList)(memberProperty.getValue(this.dataList.getItemObject(0)));
				items = sourceList2.getItemProperties(new PropertyDescriptor[]{memberProperty});
			}

		}

		// Subscribes on the list chosen above, which may be the member list rather than the
		// source's list.
		this.setListChangedListening(true);

		return new PropertyDescriptorList(items);
	}

	/**
	 * Enumerates the same list that getCount and getItemObject read.
	 */
	public IEnumerator getEnumerator() {
		return this.dataList.getEnumerator();
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
		// Copies every field by reference, so the copy shares the source's handler chain and
		// current list.
		super._shallowCopyFrom((ListSourceProvider)source);
		this.dataMember = ((ListSourceProvider)source).dataMember;
		this.listSource = ((ListSourceProvider)source).listSource;
		this.dataChangedHandler = ((ListSourceProvider)source).dataChangedHandler;
		this.dataList = ((ListSourceProvider)source).dataList;
		return this;
	}

	public static Assembly GetAssembly() {
		return new BelneVo_WebForms_Data_8( );
	}
	/**
	 * Loops until the exchange returns the value this pass started from; otherwise it retries,
	 * combining the handler into the value the exchange returned.
	 */
	public void attach(ListChangedEventHandler handler) {
		ListChangedEventHandler oldValue = this.dataChangedHandler;
		for (;;) {
			ListChangedEventHandler newValue = (ListChangedEventHandler)Delegate.Combine(oldValue, handler);
			DelegateHelper.ExchangeState exchangeState = new DelegateHelper.ExchangeState(this.dataChangedHandler, newValue, oldValue);					
			ListChangedEventHandler tempValue = (ListChangedEventHandler)DelegateHelper.compareExchange(exchangeState);
			this.dataChangedHandler = (ListChangedEventHandler)exchangeState.target;
			if (tempValue == oldValue) {
				break;
			}
			oldValue = tempValue;
		}
	}

	/**
	 * Same retry loop as attach, removing the handler instead of combining it.
	 */
	public void detach(ListChangedEventHandler handler) {
		ListChangedEventHandler oldValue = this.dataChangedHandler;
		for (;;) {
			ListChangedEventHandler newValue = (ListChangedEventHandler)Delegate.Remove(oldValue, handler);
			DelegateHelper.ExchangeState exchangeState = new DelegateHelper.ExchangeState(this.dataChangedHandler, newValue, oldValue);					
			ListChangedEventHandler tempValue = (ListChangedEventHandler)DelegateHelper.compareExchange(exchangeState);
			this.dataChangedHandler = (ListChangedEventHandler)exchangeState.target;
			if (tempValue == oldValue) {
				break;
			}
			oldValue = tempValue;
		}
	}
}
