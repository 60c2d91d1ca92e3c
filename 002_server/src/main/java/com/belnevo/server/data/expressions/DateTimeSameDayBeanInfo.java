/*
 * JavaBeans metadata class whose constructor hands BridgeBeanInfo the result of getBeanInfoClass.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class DateTimeSameDayBeanInfo extends BridgeBeanInfo {
	public DateTimeSameDayBeanInfo() {
		super(BridgeBeanInfo.getBeanInfoClass(DateTimeSameDayBeanInfo.class));
	}
}
