/*
 * Bean-info class that passes BridgeBeanInfo whatever getBeanInfoClass returns for it.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class DateTimeSameMonthBeanInfo extends BridgeBeanInfo {
	public DateTimeSameMonthBeanInfo() {
		super(BridgeBeanInfo.getBeanInfoClass(DateTimeSameMonthBeanInfo.class));
	}
}
