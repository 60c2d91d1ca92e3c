/*
 * Passes BridgeBeanInfo the class its getBeanInfoClass lookup returns for this type.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class TimeSpanGreaterThanBeanInfo extends BridgeBeanInfo {
    public TimeSpanGreaterThanBeanInfo() {
        super(BridgeBeanInfo.getBeanInfoClass(TimeSpanGreaterThanBeanInfo.class));
    }
}
