// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.ComponentModel;

import com.belnevo.sfxnet.internal.ListChangedEventHandler;

/** A list that supports binding: change notification, adding, sorting, searching (.NET IBindingList). */
public interface IBindingList
{
	void addIndex(PropertyDescriptor property);

	com.belnevo.sfxnet.System.Object addNew();

	boolean allowsEdit();

	boolean allowsNew();

	boolean allowsRemove();

	void applySort(PropertyDescriptor property, int direction);

	int find(PropertyDescriptor property, com.belnevo.sfxnet.System.Object key);

	int getSortDirection();

	PropertyDescriptor getSortProperty();

	boolean isSorted();

	void removeIndex(PropertyDescriptor property);

	void removeSort();

	boolean supportsChangeNotification();

	boolean supportsSearching();

	boolean supportsSorting();

	void addListChangedListener(ListChangedEventHandler handler);

	void removeListChangedListener(ListChangedEventHandler handler);

	/** Attaches a ListChanged handler. */
	default void addListChanged(ListChangedEventHandler handler)
	{
		addListChangedListener(handler);
	}

	default void removeListChanged(ListChangedEventHandler handler)
	{
		removeListChangedListener(handler);
	}
}
