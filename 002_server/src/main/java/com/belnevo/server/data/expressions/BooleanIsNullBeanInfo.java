/*
 * Obtains its bean descriptor from BridgeBeanInfo.getBeanInfoClass using its own class.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class BooleanIsNullBeanInfo extends BridgeBeanInfo {
    public BooleanIsNullBeanInfo() {
        super(BridgeBeanInfo.getBeanInfoClass(BooleanIsNullBeanInfo.class));
    }
}
