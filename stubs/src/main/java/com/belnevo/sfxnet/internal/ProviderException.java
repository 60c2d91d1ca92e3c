// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A failure of a data provider (.NET ProviderException). The stand-in's data access raises it for
 * the errors of the JDBC driver under it.
 */
public class ProviderException extends iq
{
	public ProviderException(java.lang.String message)
	{
		super(message);
	}

	public ProviderException(java.lang.String message, java.lang.Throwable cause)
	{
		super(message, cause);
	}

	/** The failure of a JDBC call, with the driver's message. */
	public static ProviderException fromSql(java.sql.SQLException e)
	{
		return new ProviderException(e.getMessage(), e);
	}
}
