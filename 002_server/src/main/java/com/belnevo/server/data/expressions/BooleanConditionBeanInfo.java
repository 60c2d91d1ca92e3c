/*
 * Supplies JavaBeans introspection data for BooleanCondition by passing
 * BridgeBeanInfo.getBeanInfoClass's result to its base class.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

/**
 * BeanInfo for the BooleanCondition object
 */
public class BooleanConditionBeanInfo extends BridgeBeanInfo {
	
	public BooleanConditionBeanInfo() {
		super (BridgeBeanInfo.getBeanInfoClass(BooleanConditionBeanInfo.class));
	}
}
