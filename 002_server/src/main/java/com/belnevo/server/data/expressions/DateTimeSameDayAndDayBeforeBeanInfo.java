/*
 * JavaBeans metadata for DateTimeSameDayAndDayBefore, built by BridgeBeanInfo from what
 * getBeanInfoClass returns.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class DateTimeSameDayAndDayBeforeBeanInfo extends BridgeBeanInfo {
	public DateTimeSameDayAndDayBeforeBeanInfo() {
		super(BridgeBeanInfo.getBeanInfoClass(DateTimeSameDayAndDayBeforeBeanInfo.class));
	}
}
