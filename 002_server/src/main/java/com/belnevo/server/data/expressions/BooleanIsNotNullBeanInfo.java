/*
 * Builds its bean descriptor by passing its own class to BridgeBeanInfo.getBeanInfoClass.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class BooleanIsNotNullBeanInfo extends BridgeBeanInfo {
    public BooleanIsNotNullBeanInfo() {
        super(BridgeBeanInfo.getBeanInfoClass(BooleanIsNotNullBeanInfo.class));
    }
}
