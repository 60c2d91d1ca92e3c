/*
 * JavaBeans descriptor for DateTimeWithin10Minutes, built from the class
 * BridgeBeanInfo.getBeanInfoClass returns for it.
 */
package com.belnevo.server.data.expressions;

public class DateTimeWithin10MinutesBeanInfo extends com.belnevo.server.data.BridgeBeanInfo
{
	public DateTimeWithin10MinutesBeanInfo()
	{
        super(com.belnevo.server.data.BridgeBeanInfo.getBeanInfoClass(DateTimeWithin10MinutesBeanInfo.class));
    }
}
