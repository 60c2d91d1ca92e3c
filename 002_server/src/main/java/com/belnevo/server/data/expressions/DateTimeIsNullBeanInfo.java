/*
 * Supplies JavaBeans metadata for DateTimeIsNull, which the Introspector finds by the BeanInfo
 * name suffix.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

/**
 * Bean info for {@link DateTimeIsNull}.
 * */
public class DateTimeIsNullBeanInfo extends BridgeBeanInfo
{
	public DateTimeIsNullBeanInfo()
	{
		// The lookup is keyed by this BeanInfo class itself.
		super(BridgeBeanInfo.getBeanInfoClass(DateTimeIsNullBeanInfo.class));
	}	
}
