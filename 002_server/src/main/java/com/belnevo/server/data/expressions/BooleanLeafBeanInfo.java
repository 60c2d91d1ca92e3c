/*
 * Obtains its bean descriptor from BridgeBeanInfo.getBeanInfoClass using its own class.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class BooleanLeafBeanInfo extends BridgeBeanInfo
{

    public BooleanLeafBeanInfo()
    {
        super(BridgeBeanInfo.getBeanInfoClass(BooleanLeafBeanInfo.class));
    }
}
