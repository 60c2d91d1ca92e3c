/*
 * Passes the result of getBeanInfoClass for this class to BridgeBeanInfo's constructor.
 */
package com.belnevo.server.data;

public class DataSchemaProviderBeanInfo extends BridgeBeanInfo
{
	public DataSchemaProviderBeanInfo()
	{
		super(getBeanInfoClass(DataSchemaProviderBeanInfo.class));
	}
}
