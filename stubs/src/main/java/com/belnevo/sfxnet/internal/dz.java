// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Data.DataColumnCollection;

/** A table under the runtime's short names (.NET System.Data.DataTable); DataTableSource is the table. */
public abstract class dz extends com.belnevo.sfxnet.System.Object
{
	public abstract DataColumnCollection getColumns();

	public abstract DataTableSource.RowCollection getRows();

	/** Columns. */
	public DataColumnCollection bF()
	{
		return getColumns();
	}

	/** Rows. */
	public DataTableSource.RowCollection bH()
	{
		return getRows();
	}
}
