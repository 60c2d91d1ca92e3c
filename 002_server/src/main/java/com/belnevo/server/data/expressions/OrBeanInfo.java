/*
 * Supplies bean metadata via BridgeBeanInfo.getBeanInfoClass.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class OrBeanInfo extends BridgeBeanInfo {
    public OrBeanInfo() {
        super(BridgeBeanInfo.getBeanInfoClass(OrBeanInfo.class));
    }
}
