// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Data;

/** A row change of a table (.NET DataRowChangeEventArgs); action is .NET's DataRowAction (1 Delete, 2 Change, 16 Add). */
public class DataRowChangeEventArgs extends com.belnevo.sfxnet.System.EventArgs
{
	private final DataRow row;
	private final int action;

	public DataRowChangeEventArgs(DataRow row, int action)
	{
		this.row = row;
		this.action = action;
	}

	public DataRow getRow()
	{
		return row;
	}

	public int getAction()
	{
		return action;
	}
}
