/*
 * Bean info for StringLessThan, which hands BridgeBeanInfo.getBeanInfoClass of itself to the base.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class StringLessThanBeanInfo extends BridgeBeanInfo
{
    public StringLessThanBeanInfo()
    {
        super(BridgeBeanInfo.getBeanInfoClass(StringLessThanBeanInfo.class));
    }
}
