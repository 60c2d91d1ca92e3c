/*
 * Bean info that hands its own class through BridgeBeanInfo.getBeanInfoClass to the BridgeBeanInfo
 * constructor.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class AdditionBeanInfo extends BridgeBeanInfo
{
    public AdditionBeanInfo()
    {
        super(BridgeBeanInfo.getBeanInfoClass(AdditionBeanInfo.class));
    }

}
