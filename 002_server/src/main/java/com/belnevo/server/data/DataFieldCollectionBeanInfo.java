/*
 * Passes the result of getBeanInfoClass for this class to BridgeBeanInfo's constructor.
 */
package com.belnevo.server.data;

public class DataFieldCollectionBeanInfo extends BridgeBeanInfo
{
	public DataFieldCollectionBeanInfo()
	{
		super(getBeanInfoClass(DataFieldCollectionBeanInfo.class));
	}
}
