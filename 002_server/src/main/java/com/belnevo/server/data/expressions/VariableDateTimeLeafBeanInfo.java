/*
 * Bean info for this package's leaf that passes BridgeBeanInfo the class its getBeanInfoClass
 * lookup returns.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class VariableDateTimeLeafBeanInfo extends BridgeBeanInfo {
	public VariableDateTimeLeafBeanInfo() {
		super(BridgeBeanInfo.getBeanInfoClass(VariableDateTimeLeafBeanInfo.class));
	}
}
