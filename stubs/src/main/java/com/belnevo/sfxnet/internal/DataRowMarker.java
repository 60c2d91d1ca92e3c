// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * The value of a missing database value (.NET DBNull). There is one instance, DataRowMarker.VALUE
 * (the same object as DBNull.Value and dk.bE); it prints as "".
 */
public class DataRowMarker extends com.belnevo.sfxnet.System.Object
{
	/** DBNull.Value. */
	public static final DataRowMarker VALUE = new dk();
	/** DBNull.Value. */
	public static final DataRowMarker bE = VALUE;
	/** DBNull.Value. */
	public static final DataRowMarker nullValue = VALUE;

	protected DataRowMarker()
	{
	}

	/** The value, or DBNull for null (a database value from a Java one). */
	public static com.belnevo.sfxnet.System.Object orNull(com.belnevo.sfxnet.System.Object value)
	{
		return value == null ? VALUE : value;
	}

	@Override
	public java.lang.String ToString()
	{
		return "";
	}
}
