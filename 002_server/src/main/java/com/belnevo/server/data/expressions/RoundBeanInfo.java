/*
 * Supplies bean metadata through BridgeBeanInfo.getBeanInfoClass.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class RoundBeanInfo extends BridgeBeanInfo {
    public RoundBeanInfo() {
        super(BridgeBeanInfo.getBeanInfoClass(RoundBeanInfo.class));
    }
}
