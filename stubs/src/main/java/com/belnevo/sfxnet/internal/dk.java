// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** DBNull under the runtime's short name: the class of the one DBNull value. */
public final class dk extends DataRowMarker
{
	/** DBNull.Value. */
	public static final dk bE = (dk) DataRowMarker.VALUE;

	dk()
	{
	}
}
