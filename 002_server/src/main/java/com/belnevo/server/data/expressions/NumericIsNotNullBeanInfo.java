/*
 * Passes the class that BridgeBeanInfo.getBeanInfoClass finds for this class up to the
 * BridgeBeanInfo constructor.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class NumericIsNotNullBeanInfo extends BridgeBeanInfo {

    public NumericIsNotNullBeanInfo() {
        super(BridgeBeanInfo.getBeanInfoClass(NumericIsNotNullBeanInfo.class));
    }
}
