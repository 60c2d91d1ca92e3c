/*
 * Bean info for StringLeaf, which passes its getBeanInfoClass result to BridgeBeanInfo.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class StringLeafBeanInfo extends BridgeBeanInfo
{
    public StringLeafBeanInfo()
    {
        super(BridgeBeanInfo.getBeanInfoClass(StringLeafBeanInfo.class));
    }
}
