/*
 * Passes the result of getBeanInfoClass for this class to BridgeBeanInfo's constructor.
 */
package com.belnevo.server.data;

public class DataConsumerBeanInfo extends BridgeBeanInfo
{
	public DataConsumerBeanInfo()
	{
		super(getBeanInfoClass(DataConsumerBeanInfo.class));
	}
}
