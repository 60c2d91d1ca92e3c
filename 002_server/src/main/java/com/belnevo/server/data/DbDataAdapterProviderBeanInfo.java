/*
 * Passes the result of getBeanInfoClass for this class to BridgeBeanInfo's constructor.
 */
package com.belnevo.server.data;

public class DbDataAdapterProviderBeanInfo extends BridgeBeanInfo
{
	public DbDataAdapterProviderBeanInfo()
	{
		super(getBeanInfoClass(DbDataAdapterProviderBeanInfo.class));
	}
}
