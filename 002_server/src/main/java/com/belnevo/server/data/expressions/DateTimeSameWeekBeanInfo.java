/*
 * Bean-info class built on BridgeBeanInfo with the class getBeanInfoClass returns.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class DateTimeSameWeekBeanInfo extends BridgeBeanInfo {
	public DateTimeSameWeekBeanInfo() {
		super(BridgeBeanInfo.getBeanInfoClass(DateTimeSameWeekBeanInfo.class));
	}
}
