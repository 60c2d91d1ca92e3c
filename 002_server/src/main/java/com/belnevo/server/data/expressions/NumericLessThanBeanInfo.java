/*
 * Hands the BridgeBeanInfo constructor the class that BridgeBeanInfo.getBeanInfoClass finds for
 * this class.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class NumericLessThanBeanInfo extends BridgeBeanInfo {

    public NumericLessThanBeanInfo() {
        super(BridgeBeanInfo.getBeanInfoClass(NumericLessThanBeanInfo.class));
    }
}
