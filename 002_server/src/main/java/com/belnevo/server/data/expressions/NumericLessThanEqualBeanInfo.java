/*
 * Supplies bean metadata by passing the class found by BridgeBeanInfo.getBeanInfoClass to the
 * superclass constructor.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class NumericLessThanEqualBeanInfo extends BridgeBeanInfo {
    public NumericLessThanEqualBeanInfo() {
        super(BridgeBeanInfo.getBeanInfoClass(NumericLessThanEqualBeanInfo.class));
    }
}
