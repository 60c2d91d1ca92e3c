/*
 * JavaBeans descriptor for DateTimeWithin12Hours, built from the class
 * BridgeBeanInfo.getBeanInfoClass returns for it.
 */
package com.belnevo.server.data.expressions;

public class DateTimeWithin12HoursBeanInfo extends com.belnevo.server.data.BridgeBeanInfo
{
	public DateTimeWithin12HoursBeanInfo()
	{
        super(com.belnevo.server.data.BridgeBeanInfo.getBeanInfoClass(DateTimeWithin12HoursBeanInfo.class));
    }
}
