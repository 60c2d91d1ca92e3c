/*
 * Supplies JavaBeans metadata for DateTimeLeaf, which the Introspector finds by the BeanInfo name
 * suffix.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

/**
 * Bean info for {@link DateTimeLeaf}.
 * */
public class DateTimeLeafBeanInfo extends BridgeBeanInfo
{
	public DateTimeLeafBeanInfo()
	{
		// The lookup is keyed by this BeanInfo class itself.
		super(BridgeBeanInfo.getBeanInfoClass(DateTimeLeafBeanInfo.class));
	}	
}
