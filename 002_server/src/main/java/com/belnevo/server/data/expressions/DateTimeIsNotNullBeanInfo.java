/*
 * Supplies JavaBeans metadata for DateTimeIsNotNull, which the Introspector finds by the BeanInfo
 * name suffix.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

/**
 * Bean info for {@link DateTimeIsNotNull}.
 * */
public class DateTimeIsNotNullBeanInfo extends BridgeBeanInfo
{
	public DateTimeIsNotNullBeanInfo()
	{
		// The lookup is keyed by this BeanInfo class, not by the bean class.
		super(BridgeBeanInfo.getBeanInfoClass(DateTimeIsNotNullBeanInfo.class));
	}	
}
