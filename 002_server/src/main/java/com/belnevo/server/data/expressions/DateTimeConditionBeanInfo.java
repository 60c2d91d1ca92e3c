/*
 * Builds bean information for DateTimeCondition by passing this class through getBeanInfoClass to
 * BridgeBeanInfo.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class DateTimeConditionBeanInfo extends BridgeBeanInfo {

	public DateTimeConditionBeanInfo() {
		super(getBeanInfoClass(DateTimeConditionBeanInfo.class));
	}
}
