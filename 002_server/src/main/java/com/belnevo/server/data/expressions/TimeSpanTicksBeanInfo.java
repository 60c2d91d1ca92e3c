/*
 * Builds bean metadata from the class that BridgeBeanInfo looks up for this BeanInfo type.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class TimeSpanTicksBeanInfo extends BridgeBeanInfo
{
  public TimeSpanTicksBeanInfo()
  {
    super(BridgeBeanInfo.getBeanInfoClass(TimeSpanTicksBeanInfo.class));
  }
}
