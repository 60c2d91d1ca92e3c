// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The missing database value (.NET DBNull); see DataRowMarker. */
public class DBNull extends com.belnevo.sfxnet.System.Object
{
	/** DBNull.Value. */
	public static final DataRowMarker Value = DataRowMarker.VALUE;

	private DBNull()
	{
	}
}
