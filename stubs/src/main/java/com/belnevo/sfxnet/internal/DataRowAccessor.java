// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Data.DataRow;

/** A row as a view shows it (.NET System.Data.DataRowView): reads the values of its row. */
public class DataRowAccessor extends com.belnevo.sfxnet.System.Object
{
	private final DataRow row;

	public DataRowAccessor(DataRow row)
	{
		this.row = row;
	}

	/** The value in the column at the index. */
	public com.belnevo.sfxnet.System.Object getItemObject(int index)
	{
		return row.getItemObject(index);
	}
}
