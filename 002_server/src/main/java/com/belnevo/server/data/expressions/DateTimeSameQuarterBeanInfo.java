/*
 * JavaBeans info class whose constructor gives BridgeBeanInfo the class from getBeanInfoClass.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class DateTimeSameQuarterBeanInfo extends BridgeBeanInfo {
	public DateTimeSameQuarterBeanInfo() {
		super(BridgeBeanInfo.getBeanInfoClass(DateTimeSameQuarterBeanInfo.class));
	}
}
