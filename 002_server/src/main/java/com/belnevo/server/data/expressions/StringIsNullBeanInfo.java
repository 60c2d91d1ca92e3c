/*
 * Bean info for StringIsNull, which passes BridgeBeanInfo.getBeanInfoClass of itself to the base.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class StringIsNullBeanInfo extends BridgeBeanInfo
{
    public StringIsNullBeanInfo()
    {
        super(BridgeBeanInfo.getBeanInfoClass(StringIsNullBeanInfo.class));
    }
}
