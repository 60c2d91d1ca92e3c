/*
 * Bean info passing its own class through BridgeBeanInfo.getBeanInfoClass to the superclass
 * constructor.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class AbsBeanInfo extends BridgeBeanInfo
{
    public AbsBeanInfo()
    {
        super(BridgeBeanInfo.getBeanInfoClass(AbsBeanInfo.class));
    }

}
