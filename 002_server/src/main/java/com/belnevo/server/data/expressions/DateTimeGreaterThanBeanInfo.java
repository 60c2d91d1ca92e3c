/*
 * Supplies JavaBeans metadata for DateTimeGreaterThan, which the Introspector finds by the
 * BeanInfo name suffix.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

/**
 * Bean info for {@link DateTimeGreaterThan}.
 * */
public class DateTimeGreaterThanBeanInfo extends BridgeBeanInfo
{
	public DateTimeGreaterThanBeanInfo()
	{
		// The lookup is keyed by this BeanInfo class, not by the bean class.
		super(BridgeBeanInfo.getBeanInfoClass(DateTimeGreaterThanBeanInfo.class));
	}	
}
