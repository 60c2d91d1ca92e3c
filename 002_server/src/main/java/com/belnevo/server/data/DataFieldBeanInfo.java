/*
 * Passes the result of getBeanInfoClass for this class to BridgeBeanInfo's constructor.
 */
package com.belnevo.server.data;

public class DataFieldBeanInfo extends BridgeBeanInfo
{
	public DataFieldBeanInfo()
	{
		super(getBeanInfoClass(DataFieldBeanInfo.class));
	}
}
