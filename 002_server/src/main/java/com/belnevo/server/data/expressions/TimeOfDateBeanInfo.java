/*
 * Passes BridgeBeanInfo the class its getBeanInfoClass lookup returns for this type.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class TimeOfDateBeanInfo extends BridgeBeanInfo {
    public TimeOfDateBeanInfo() {
        super(BridgeBeanInfo.getBeanInfoClass(TimeOfDateBeanInfo.class));
    }
}
