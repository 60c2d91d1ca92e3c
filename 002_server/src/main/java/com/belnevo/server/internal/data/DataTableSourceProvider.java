/*
 * Exposes a forward-only DataReader as a bindable data source. getDataSource turns the reader's
 * schema table into one ColumnDescriptor per column, using the schema row's position as the column
 * ordinal. getEnumerator walks the reader itself and hands out the same reader object as each
 * item. A row's values are therefore read through the descriptors while the enumerator sits on
 * that row, and the reader can be walked only once.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.IDataSourceProvider;
import com.belnevo.server.internal.Data.Internal.IDataProvider;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.Data.DataRow;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DataReader;
import com.belnevo.sfxnet.internal.DataTableSource;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.NotSupportedException2;

public final class DataTableSourceProvider extends com.belnevo.sfxnet.System.Object implements IDataSourceProvider, IDataProvider, IEnumerable
{

    /**
     * The reader behind both the schema and the rows; it must be set before getDataSource or
     * getEnumerator is called.
     */
    private DataReader dataTable = null;

    public DataTableSourceProvider()
    {
    }

    public DataTableSourceProvider(DataReader table)
    {
        this.setDataTable(table);
    }

    public DataReader getDataTable()
    {
        return this.dataTable;
    }

    public void setDataTable(DataReader value)
    {
        this.dataTable = value;
    }

    public PropertyDescriptorList getDataSource()
    {
        // Advances alongside the enumeration, so the Nth schema row yields ordinal N and fills
        // array slot N.
        int index = 0;
        DataTableSource source = this.getDataTable().getSchemaTable();
        PropertyDescriptor[] array = new PropertyDescriptor[source.getRows().getCount()];
        IEnumerable rows = (IEnumerable) source.getRows();
        for (Object iteratorObj = rows.getEnumerator(); ((IEnumerator) iteratorObj).moveNext();)
        {
            DataRow row = (DataRow) ((IEnumerator) iteratorObj).getCurrent();
            // ColumnName and DataType are read from each schema row; a schema listing Id then Name
            // gives descriptors with ordinals 0 and 1.
            array[index] = new ColumnDescriptor(com.belnevo.sfxnet.System.String.toJavaString(row.getField("ColumnName")), index, (Type) row.getField("DataType"));
            index++;
        }
        return new PropertyDescriptorList(array);
    }

    public IEnumerator getEnumerator()
    {
        // Each call builds a new enumerator at state 0, but all of them advance the one shared
        // reader.
        DataTableSourceProvider.SingleItemEnumerator enumerator = new DataTableSourceProvider.SingleItemEnumerator(0);
        enumerator.owner = this;
        return enumerator;
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _other)
    {
        super._shallowCopyFrom((DataTableSourceProvider) _other);
        this.dataTable = ((DataTableSourceProvider) _other).dataTable;
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Data_8();
    }

    static final class SingleItemEnumerator extends com.belnevo.sfxnet.System.Object
            implements com.belnevo.sfxnet.System.Collections.Generic.IEnumerator<com.belnevo.sfxnet.System.Object>, IEnumerator, Disposable
    {

        /**
         * State is 0 before the first move, 1 while positioned on a row, and -1 once reading has
         * ended.
         */
        private int position = 0;
        private com.belnevo.sfxnet.System.Object current = null;
        public DataTableSourceProvider owner = null;

        public SingleItemEnumerator(int position)
        {
            this.position = position;
        }

        public com.belnevo.sfxnet.System.Object getCurrentItem()
        {
            return this.current;
        }

        public com.belnevo.sfxnet.System.Object getCurrent()
        {
            return this.current;
        }

        public boolean moveNext()
        {
            // From 0 or 1 the state is first set to -1, so a false read below leaves the
            // enumerator finished, and later calls return false without reading again.
            switch (this.position)
            {
                case 0:
                    this.position = -1;
                    break;
                case 1:
                    this.position = -1;
                    break;
                default:
                    return false;
            }
            if (this.owner.getDataTable().read())
            {
                // The current item is the reader, not a copy of its row, so moving on changes what
                // earlier items show.
                this.current = (com.belnevo.sfxnet.System.Object) this.owner.getDataTable();
                this.position = 1;
                return true;
            }
            return false;
        }

        public void reset()
        {
            // Rewinding is not offered; each call throws NotSupportedException2.
            throw new NotSupportedException2();
        }

        public void dispose()
        {
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _other)
        {
            super._shallowCopyFrom((DataTableSourceProvider.SingleItemEnumerator) _other);
            this.position = ((DataTableSourceProvider.SingleItemEnumerator) _other).position;
            this.current = ((DataTableSourceProvider.SingleItemEnumerator) _other).current;
            this.owner = ((DataTableSourceProvider.SingleItemEnumerator) _other).owner;
            return this;
        }

        public Object getCurrentObject()
        {
            return this.getCurrentItem();
        }
    }
}
