/*
 * Obtains its bean descriptor from BridgeBeanInfo.getBeanInfoClass using its own class.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class CeilingBeanInfo extends BridgeBeanInfo {
    public CeilingBeanInfo() {
        super(BridgeBeanInfo.getBeanInfoClass(CeilingBeanInfo.class));
    }
}
