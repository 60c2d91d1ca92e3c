/*
 * Supplies JavaBeans metadata for DateTimeGreaterThanEqual, which the Introspector finds by the
 * BeanInfo name suffix.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

/**
 * Bean info for {@link DateTimeGreaterThanEqual}.
 * */
public class DateTimeGreaterThanEqualBeanInfo extends BridgeBeanInfo
{
	public DateTimeGreaterThanEqualBeanInfo()
	{
		// The lookup is keyed by this BeanInfo class, and its result goes straight to the base
		// constructor.
		super(BridgeBeanInfo.getBeanInfoClass(DateTimeGreaterThanEqualBeanInfo.class));
	}	
}
