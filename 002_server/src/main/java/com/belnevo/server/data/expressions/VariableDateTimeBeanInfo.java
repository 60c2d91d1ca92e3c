/*
 * Supplies bean metadata for VariableDateTime, matched by the java.beans.Introspector BeanInfo
 * naming rule.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class VariableDateTimeBeanInfo extends BridgeBeanInfo {

    public VariableDateTimeBeanInfo() {
		super(BridgeBeanInfo.getBeanInfoClass(VariableDateTimeBeanInfo.class));
	}

}
