/*
 * Builds bean metadata by passing the class that BridgeBeanInfo looks up for this BeanInfo type to
 * the parent.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class TimeSpanNotEqualBeanInfo extends BridgeBeanInfo
{
  public TimeSpanNotEqualBeanInfo()
  {
    super(BridgeBeanInfo.getBeanInfoClass(TimeSpanNotEqualBeanInfo.class));
  }
}
