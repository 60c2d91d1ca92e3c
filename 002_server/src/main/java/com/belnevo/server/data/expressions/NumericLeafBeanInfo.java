/*
 * Passes the class that BridgeBeanInfo.getBeanInfoClass returns for this class to BridgeBeanInfo.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class NumericLeafBeanInfo  extends BridgeBeanInfo {

    public NumericLeafBeanInfo() {
        super(BridgeBeanInfo.getBeanInfoClass(NumericLeafBeanInfo.class));
    }
}
