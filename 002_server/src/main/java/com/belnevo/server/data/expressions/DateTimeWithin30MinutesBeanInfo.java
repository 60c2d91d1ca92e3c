/*
 * Builds its bean information by passing BridgeBeanInfo.getBeanInfoClass's result for this class
 * to BridgeBeanInfo.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class DateTimeWithin30MinutesBeanInfo
    extends BridgeBeanInfo
{
    public DateTimeWithin30MinutesBeanInfo()
    {
        super(BridgeBeanInfo.getBeanInfoClass(DateTimeWithin30MinutesBeanInfo.class));
    }
}
