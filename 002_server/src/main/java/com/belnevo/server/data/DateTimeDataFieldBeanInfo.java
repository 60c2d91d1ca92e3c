/*
 * Passes the result of getBeanInfoClass for this class to BridgeBeanInfo's constructor.
 */
package com.belnevo.server.data;

public class DateTimeDataFieldBeanInfo extends BridgeBeanInfo
{
	public DateTimeDataFieldBeanInfo()
	{
		super(getBeanInfoClass(DateTimeDataFieldBeanInfo.class));
	}
}
