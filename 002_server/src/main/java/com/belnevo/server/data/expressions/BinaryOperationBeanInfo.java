/*
 * Supplies JavaBeans introspection data for BinaryOperation by passing
 * BridgeBeanInfo.getBeanInfoClass's result to its base class.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

/**
 * BeanInfo for the BinaryOperation object
 */
public class BinaryOperationBeanInfo extends BridgeBeanInfo {
	
	public BinaryOperationBeanInfo() {
		super (BridgeBeanInfo.getBeanInfoClass(BinaryOperationBeanInfo.class));
	}
}
