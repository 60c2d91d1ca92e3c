/*
 * Builds its bean information by passing BridgeBeanInfo.getBeanInfoClass's result for this class
 * to BridgeBeanInfo.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class DateTimeWithin1MinuteBeanInfo
    extends BridgeBeanInfo
{
    public DateTimeWithin1MinuteBeanInfo()
    {
        super(BridgeBeanInfo.getBeanInfoClass(DateTimeWithin1MinuteBeanInfo.class));
    }
}
