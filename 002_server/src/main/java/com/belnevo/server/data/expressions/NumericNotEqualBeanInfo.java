/*
 * Supplies bean metadata by passing the class from BridgeBeanInfo.getBeanInfoClass to the
 * superclass.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class NumericNotEqualBeanInfo extends BridgeBeanInfo {
    public NumericNotEqualBeanInfo() {
        super(BridgeBeanInfo.getBeanInfoClass(NumericNotEqualBeanInfo.class));
    }
}
