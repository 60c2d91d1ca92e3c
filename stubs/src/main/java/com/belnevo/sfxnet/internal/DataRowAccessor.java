// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Data.DataRow;
import com.belnevo.sfxnet.System.Data.DataView;

/** A row as a view shows it (.NET System.Data.DataRowView): reads the values of its row. */
public class DataRowAccessor extends com.belnevo.sfxnet.System.Object
{
	private final DataView view;
	private final DataRow row;

	public DataRowAccessor(DataView view, DataRow row)
	{
		this.view = view;
		this.row = row;
	}

	public DataView getDataView()
	{
		return view;
	}

	public DataRow getRow()
	{
		return row;
	}

	/** The value in the column at the index. */
	public com.belnevo.sfxnet.System.Object getItemObject(int index)
	{
		return row.getItemObject(index);
	}

	/** The value in the named column. */
	public com.belnevo.sfxnet.System.Object getItemObject(java.lang.String columnName)
	{
		return row.J(columnName);
	}
}
