/*
 * Passes BridgeBeanInfo the class its getBeanInfoClass lookup returns for this type.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class SubtractionBeanInfo extends BridgeBeanInfo {
    public SubtractionBeanInfo() {
        super(BridgeBeanInfo.getBeanInfoClass(SubtractionBeanInfo.class));
    }
}
