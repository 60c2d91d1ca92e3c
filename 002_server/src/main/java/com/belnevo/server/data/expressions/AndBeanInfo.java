/*
 * Bean info giving its own class to BridgeBeanInfo.getBeanInfoClass and passing the result to the
 * superclass.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class AndBeanInfo extends BridgeBeanInfo
{
    public AndBeanInfo()
    {
        super(BridgeBeanInfo.getBeanInfoClass(AndBeanInfo.class));
    }

}
