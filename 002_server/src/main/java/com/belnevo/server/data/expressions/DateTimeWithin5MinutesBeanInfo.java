/*
 * Builds its bean information by passing BridgeBeanInfo.getBeanInfoClass's result for this class
 * to BridgeBeanInfo.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class DateTimeWithin5MinutesBeanInfo
    extends BridgeBeanInfo
{
    public DateTimeWithin5MinutesBeanInfo()
    {
        super(BridgeBeanInfo.getBeanInfoClass(DateTimeWithin5MinutesBeanInfo.class));
    }
}
