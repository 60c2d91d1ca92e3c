/*
 * Gives BridgeBeanInfo the class that BridgeBeanInfo.getBeanInfoClass returns for this class as
 * its bean info source.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class NumericIsNullBeanInfo extends BridgeBeanInfo {

    public NumericIsNullBeanInfo() {
        super(BridgeBeanInfo.getBeanInfoClass(NumericIsNullBeanInfo.class));
    }
}
