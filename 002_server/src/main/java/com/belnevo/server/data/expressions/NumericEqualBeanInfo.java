/*
 * Supplies bean info by passing the class that BridgeBeanInfo.getBeanInfoClass returns for this
 * class to BridgeBeanInfo.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class NumericEqualBeanInfo  extends BridgeBeanInfo {

    public NumericEqualBeanInfo() {
        super(BridgeBeanInfo.getBeanInfoClass(NumericEqualBeanInfo.class));
    }
}
