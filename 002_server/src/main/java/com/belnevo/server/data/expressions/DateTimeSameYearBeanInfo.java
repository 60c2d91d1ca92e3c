/*
 * JavaBeans info class that feeds BridgeBeanInfo the result of getBeanInfoClass.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class DateTimeSameYearBeanInfo extends BridgeBeanInfo {
	public DateTimeSameYearBeanInfo() {
		super(BridgeBeanInfo.getBeanInfoClass(DateTimeSameYearBeanInfo.class));
	}
}
