/*
 * Supplies bean metadata through BridgeBeanInfo.getBeanInfoClass for this BeanInfo class.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class OperationBaseBeanInfo extends BridgeBeanInfo {
    public OperationBaseBeanInfo() {
        super(BridgeBeanInfo.getBeanInfoClass(OperationBaseBeanInfo.class));
    }
}
