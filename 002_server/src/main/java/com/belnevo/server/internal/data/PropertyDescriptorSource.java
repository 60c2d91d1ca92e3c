/*
 * Holds a property descriptor collection and hands it out, wrapped as a PropertyDescriptorList,
 * through getDataSource. Enumerating the source always gives an empty sequence.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.IDataSourceProvider;
import com.belnevo.server.internal.Data.Internal.IDataProvider;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Data source whose columns are a fixed PropertyDescriptorCollection; it has no rows of its own.
 */
public class PropertyDescriptorSource extends com.belnevo.sfxnet.System.Object implements IDataSourceProvider, IDataProvider, IEnumerable
{

    /**
     * Set by the constructor and changed only by _shallowCopyFrom; whatever the caller passes,
     * including null, is stored unchecked.
     */
    private PropertyDescriptorCollection descriptors = null;

    public PropertyDescriptorSource(PropertyDescriptorCollection descriptors)
    {
        this.descriptors = descriptors;
    }

    public PropertyDescriptorList getDataSource()
    {
        // A new list is built on every call.
        return new PropertyDescriptorList(this.descriptors);
    }

    public IEnumerator getEnumerator()
    {
        // A new empty ArrayList's enumerator, so enumeration ends at once however many descriptors
        // are held.
        return new com.belnevo.sfxnet.System.Collections.ArrayList().getEnumerator();
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _other)
    {
        super._shallowCopyFrom((PropertyDescriptorSource) _other);
        // The copy shares the same collection object with the original, so changes to it show
        // through both.
        this.descriptors = ((PropertyDescriptorSource) _other).descriptors;
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Data_8();
    }
}
