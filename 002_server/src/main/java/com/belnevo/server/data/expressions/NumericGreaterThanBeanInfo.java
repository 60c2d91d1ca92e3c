/*
 * Passes the class that BridgeBeanInfo.getBeanInfoClass returns for this class to the
 * BridgeBeanInfo constructor.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class NumericGreaterThanBeanInfo extends BridgeBeanInfo {

    public NumericGreaterThanBeanInfo() {
        super(BridgeBeanInfo.getBeanInfoClass(NumericGreaterThanBeanInfo.class));
    }
}
