/*
 * JavaBeans BeanInfo for DateTimeLessThan, built from what BridgeBeanInfo.getBeanInfoClass returns
 * for this class.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class DateTimeLessThanBeanInfo extends BridgeBeanInfo {
	public DateTimeLessThanBeanInfo() {
		super(BridgeBeanInfo.getBeanInfoClass(DateTimeLessThanBeanInfo.class));
	}
}
