/*
 * Builds its bean information by handing BridgeBeanInfo.getBeanInfoClass's result for this class
 * to BridgeBeanInfo.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class DateTimeWithin15MinutesBeanInfo
    extends BridgeBeanInfo
{
    public DateTimeWithin15MinutesBeanInfo()
    {
        super(BridgeBeanInfo.getBeanInfoClass(DateTimeWithin15MinutesBeanInfo.class));
    }
}
