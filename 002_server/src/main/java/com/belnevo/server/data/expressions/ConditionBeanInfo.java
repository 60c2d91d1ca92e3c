/*
 * Passes this class through getBeanInfoClass and hands the result to BridgeBeanInfo.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class ConditionBeanInfo extends BridgeBeanInfo {

	public ConditionBeanInfo() {
		super(getBeanInfoClass(ConditionBeanInfo.class));
	}
}
