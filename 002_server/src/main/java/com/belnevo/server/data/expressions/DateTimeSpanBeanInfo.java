/*
 * JavaBeans descriptor for DateTimeSpan, built from the class BridgeBeanInfo.getBeanInfoClass
 * returns for it.
 */
package com.belnevo.server.data.expressions;

public class DateTimeSpanBeanInfo extends com.belnevo.server.data.BridgeBeanInfo
{
	public DateTimeSpanBeanInfo()
	{
        super(com.belnevo.server.data.BridgeBeanInfo.getBeanInfoClass(DateTimeSpanBeanInfo.class));
    }
}
