/*
 * Describes one column of a row read through a DataReader: it keeps the column's ordinal along
 * with the name and type given to the base descriptor, and reads a value by that ordinal from
 * whatever reader row is current.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DataReader;

public final class ColumnDescriptor extends DataPropertyDescriptor
{

    /**
     * Zero-based ordinal into the reader's columns, set once by the constructor.
     */
    private int index = 0;

    public ColumnDescriptor(String name, int index, Type type)
    {
        super(name,
              type);
        this.index = index;
    }

    @Override
    public com.belnevo.sfxnet.System.Object getValue2(com.belnevo.sfxnet.System.Object rawObject)
    {
        return ((DataReader) rawObject).getValue(this.index);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _other)
    {
        super._shallowCopyFrom((ColumnDescriptor) _other);
        this.index = ((ColumnDescriptor) _other).index;
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Data_8();
    }
}
