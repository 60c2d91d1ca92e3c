/*
 * Bean description for DateTimeNotEqual; apart from its constructor, its behaviour is inherited
 * from BridgeBeanInfo.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class DateTimeNotEqualBeanInfo extends BridgeBeanInfo {
	public DateTimeNotEqualBeanInfo() {
		super(BridgeBeanInfo.getBeanInfoClass(DateTimeNotEqualBeanInfo.class));
	}
}
