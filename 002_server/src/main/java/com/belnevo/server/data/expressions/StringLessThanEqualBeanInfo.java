/*
 * Bean info for StringLessThanEqual, which passes its own getBeanInfoClass result to
 * BridgeBeanInfo.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class StringLessThanEqualBeanInfo extends BridgeBeanInfo
{
    public StringLessThanEqualBeanInfo()
    {
        super(BridgeBeanInfo.getBeanInfoClass(StringLessThanEqualBeanInfo.class));
    }
}
