/*
 * Builds its bean info by handing BridgeBeanInfo the class that BridgeBeanInfo.getBeanInfoClass
 * looks up for this class.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class NumericGreaterThanEqualBeanInfo extends BridgeBeanInfo {

    public NumericGreaterThanEqualBeanInfo() {
        super(BridgeBeanInfo.getBeanInfoClass(NumericGreaterThanEqualBeanInfo.class));
    }
}
