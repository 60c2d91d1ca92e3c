/*
 * BeanInfo for DateTimeMonthOfYear, which JavaBeans introspection finds through the usual
 * ClassNameBeanInfo naming rule.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class DateTimeMonthOfYearBeanInfo extends BridgeBeanInfo {
	public DateTimeMonthOfYearBeanInfo() {
		super(BridgeBeanInfo.getBeanInfoClass(DateTimeMonthOfYearBeanInfo.class));
	}
}
