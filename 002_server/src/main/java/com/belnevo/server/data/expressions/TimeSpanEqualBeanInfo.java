/*
 * Passes BridgeBeanInfo the class its getBeanInfoClass lookup returns for this type.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class TimeSpanEqualBeanInfo extends BridgeBeanInfo {
    public TimeSpanEqualBeanInfo() {
        super(BridgeBeanInfo.getBeanInfoClass(TimeSpanEqualBeanInfo.class));
    }
}
