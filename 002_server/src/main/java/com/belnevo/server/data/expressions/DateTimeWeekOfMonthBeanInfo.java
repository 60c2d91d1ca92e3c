/*
 * JavaBeans descriptor for DateTimeWeekOfMonth, built from the class
 * BridgeBeanInfo.getBeanInfoClass returns for it.
 */
package com.belnevo.server.data.expressions;

public class DateTimeWeekOfMonthBeanInfo extends com.belnevo.server.data.BridgeBeanInfo
{
	public DateTimeWeekOfMonthBeanInfo()
	{
        super(com.belnevo.server.data.BridgeBeanInfo.getBeanInfoClass(DateTimeWeekOfMonthBeanInfo.class));
    }
}
