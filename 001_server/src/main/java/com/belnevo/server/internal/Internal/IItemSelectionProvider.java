/*
 * Exposes a current selection as an Object, a multiple-selection switch, and the selection's
 * PropertyDescriptor list as an indexable collection, so callers can use count and index access.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface IItemSelectionProvider
{
    boolean isAllowMultiple();
    void setAllowMultiple(boolean value);

    com.belnevo.sfxnet.System.Object getSelection();

	IIndexableEnumerable_1<PropertyDescriptor> getProperties();

	/**
	 * Listeners subscribe and unsubscribe in pairs; removal takes the same EventHandler reference
	 * that was added.
	 */
	void addSelectionChanged(EventHandler value);
	void removeSelectionChanged(EventHandler value);

    static class AsObject
    {
        public static Assembly GetAssembly()
        {
            return new BelneVo_WebForms_Base_8();
        }
    }
}
