/*
 * Bean info for Floor, built by passing BridgeBeanInfo.getBeanInfoClass for FloorBeanInfo to the
 * BridgeBeanInfo constructor.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class FloorBeanInfo extends BridgeBeanInfo
{
	public FloorBeanInfo()
	{
		super(BridgeBeanInfo.getBeanInfoClass(FloorBeanInfo.class));
	}
}
