/*
 * Bean info for StringNotEqual, which passes BridgeBeanInfo.getBeanInfoClass of itself to the
 * base.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class StringNotEqualBeanInfo extends BridgeBeanInfo
{
    public StringNotEqualBeanInfo()
    {
        super(BridgeBeanInfo.getBeanInfoClass(StringNotEqualBeanInfo.class));
    }
}
