/*
 * Supplies JavaBeans metadata for DateTimeEqual, which the Introspector finds by the BeanInfo name
 * suffix.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

/**
 * Bean info for {@link DateTimeEqual}.
 * */
public class DateTimeEqualBeanInfo extends BridgeBeanInfo
{
	public DateTimeEqualBeanInfo()
	{
		// The lookup is keyed by this BeanInfo class itself.
		super(BridgeBeanInfo.getBeanInfoClass(DateTimeEqualBeanInfo.class));
	}	
}
