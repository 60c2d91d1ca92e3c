/*
 * Passes the result of getBeanInfoClass for this class to BridgeBeanInfo's constructor.
 */
package com.belnevo.server.data;

public class CountDataFieldBeanInfo extends BridgeBeanInfo
{
	public CountDataFieldBeanInfo()
	{
		super(getBeanInfoClass(CountDataFieldBeanInfo.class));
	}
}
