/*
 * Runs a command once and serves its result as a cached, indexable row list. The first call to
 * getCount, an item lookup or getEnumerator opens the connection if needed, executes a reader,
 * copies every row into a ResultRow tied to the shared column list, and closes the reader; later
 * calls reuse those rows. Columns come from the command's schema and are built separately, so
 * getDataSource alone reads no rows.
 */
package com.belnevo.server.internal.data;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Data_8;
import com.belnevo.server.internal.Data.IDataSourceProvider;
import com.belnevo.server.internal.Data.Internal.IDataProvider;
import com.belnevo.server.internal.Data.Internal.IRandomAccessDataProvider;
import com.belnevo.server.internal.Data.SqlServerDataProvider;
import com.belnevo.server.internal.Internal.IIndexableEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CommandDataSource;
import com.belnevo.sfxnet.internal.DataConnection;
import com.belnevo.sfxnet.internal.DataReader;

public final class SqlServerRowSource extends com.belnevo.sfxnet.System.Object implements IDataSourceProvider, IDataProvider, IRandomAccessDataProvider, IIndexableEnumerable, IEnumerable
{

    /**
     * The command source; instances are made only through create.
     */
    private CommandDataSource source = null;
    private List<com.belnevo.sfxnet.System.Object> rows = null;
    private PropertyDescriptorList columns = null;
    private DataReader reader = null;

    private SqlServerRowSource(CommandDataSource source)
    {
        this.source = source;
    }

    public int getCount()
    {
        this.ensureRows();
        return this.rows.getCount();
    }

    private com.belnevo.sfxnet.System.Object getItemPrivateObject(int index)
    {
        this.ensureRows();
        return (com.belnevo.sfxnet.System.Object) (this.rows.getItem(index));
    }

    public com.belnevo.sfxnet.System.Object getItemObject(int index)
    {
        return (this.getItemPrivateObject(index));
    }

    public static SqlServerRowSource create(CommandDataSource source)
    {
        return new SqlServerRowSource(source);
    }

    private void ensureReader()
    {
        // Once rows are cached the command is not run again.
        if (this.rows == null)
        {
            DataConnection connection = source.getCommand().getConnection();
            // A connection whose state is not 1 is opened before executing; one in state 1 is used
            // as is.
            if (connection.getState() != 1)
            {
                connection.open();
            }
            // A reader still open from an earlier run is closed before a new one replaces it.
            if ((this.reader != null) && (!this.reader.isClosed()))
            {
                this.reader.close();
            }
            this.reader = source.getCommand().executeReader();
        }
    }

    private void ensureRows()
    {
        if (this.rows == null)
        {
            this.ensureReader();
            this.ensureColumns();
            List<com.belnevo.sfxnet.System.Object> loaded = new List();
            try
            {
                // Each row gets a fresh array sized to the field count, so rows never share value
                // storage.
                int fieldCount = this.reader.getFieldCount();
                while (this.reader.read())
                {
                    com.belnevo.sfxnet.System.Object[] objData = new com.belnevo.sfxnet.System.Object[fieldCount];
                    this.reader.getValues(objData);
                    loaded.add(new SqlServerDataProvider.ResultRow(objData, this.columns));
                }
            }
            finally
            {
                // The reader is closed here even if copying fails, while the connection is
                // left open.
                this.reader.close();
            }
            // Assigned only after all rows are read, so a failure midway leaves rows null and the
            // next call runs the command again.
            this.rows = loaded;
        }
    }

    private void ensureColumns()
    {
        if (this.columns == null)
        {
            // Descriptors are built from the command's schema once and shared by every row.
            List list = SqlServerDataProvider.buildPropertyDescriptors(SqlServerDataProvider.fetchSchema(source.getCommand()), null);
            this.columns = new PropertyDescriptorList(list);
        }
    }

    public PropertyDescriptorList getDataSource()
    {
        this.ensureColumns();
        return this.columns;
    }

    public IEnumerator getEnumerator()
    {
        this.ensureRows();
        return this.rows.getEnumerator();
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _other)
    {
        super._shallowCopyFrom((SqlServerRowSource) _other);
        this.source = ((SqlServerRowSource) _other).source;
        // The copy shares the same row list, column list and reader as the original.
        this.rows = ((SqlServerRowSource) _other).rows;
        this.columns = ((SqlServerRowSource) _other).columns;
        this.reader = ((SqlServerRowSource) _other).reader;
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new BelneVo_WebForms_Data_8();
    }
}
