/*
 * Supplies bean metadata for UnaryOperation, matched by the java.beans.Introspector BeanInfo
 * naming rule.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class UnaryOperationBeanInfo extends BridgeBeanInfo {

    public UnaryOperationBeanInfo() {
		super(BridgeBeanInfo.getBeanInfoClass(UnaryOperationBeanInfo.class));
	}

}
