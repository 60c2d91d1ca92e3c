// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Data;

import com.belnevo.sfxnet.internal.DataColumn;

/** A value change in a column of a row (.NET DataColumnChangeEventArgs). */
public class DataColumnChangeEventArgs extends com.belnevo.sfxnet.System.EventArgs
{
	private final DataRow row;
	private final DataColumn column;
	private final com.belnevo.sfxnet.System.Object proposedValue;

	public DataColumnChangeEventArgs(DataRow row, DataColumn column, com.belnevo.sfxnet.System.Object proposedValue)
	{
		this.row = row;
		this.column = column;
		this.proposedValue = proposedValue;
	}

	public DataRow getRow()
	{
		return row;
	}

	public DataColumn getColumn()
	{
		return column;
	}

	public com.belnevo.sfxnet.System.Object getProposedValue()
	{
		return proposedValue;
	}
}
