/*
 * Passes its own class to BridgeBeanInfo.getBeanInfoClass and hands the result to the base
 * constructor.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class BooleanNotEqualBeanInfo extends BridgeBeanInfo {
    public BooleanNotEqualBeanInfo() {
        super(BridgeBeanInfo.getBeanInfoClass(BooleanNotEqualBeanInfo.class));
    }
}
