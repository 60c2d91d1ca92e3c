/*
 * Passes its own class to BridgeBeanInfo.getBeanInfoClass and hands the result to the base
 * constructor.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class BooleanEqualBeanInfo extends BridgeBeanInfo
{

    public BooleanEqualBeanInfo()
    {
        super(BridgeBeanInfo.getBeanInfoClass(BooleanEqualBeanInfo.class));
    }
}
