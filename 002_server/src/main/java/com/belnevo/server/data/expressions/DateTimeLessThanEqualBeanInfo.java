/*
 * BeanInfo for DateTimeLessThanEqual; its constructor hands BridgeBeanInfo.getBeanInfoClass of
 * this class to the superclass.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class DateTimeLessThanEqualBeanInfo extends BridgeBeanInfo {
	public DateTimeLessThanEqualBeanInfo() {
		super(BridgeBeanInfo.getBeanInfoClass(DateTimeLessThanEqualBeanInfo.class));
	}
}
