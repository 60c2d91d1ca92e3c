/*
 * JavaBeans descriptor for DateTimeTicks, built from the class BridgeBeanInfo.getBeanInfoClass
 * returns for it.
 */
package com.belnevo.server.data.expressions;

public class DateTimeTicksBeanInfo extends com.belnevo.server.data.BridgeBeanInfo
{
	public DateTimeTicksBeanInfo()
	{
        super(com.belnevo.server.data.BridgeBeanInfo.getBeanInfoClass(DateTimeTicksBeanInfo.class));
    }
}
