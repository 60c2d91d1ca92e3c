/*
 * Builds bean metadata by passing the class that BridgeBeanInfo.getBeanInfoClass returns for this
 * BeanInfo type to the parent.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class TimeSpanLessThanEqualBeanInfo extends BridgeBeanInfo
{
  public TimeSpanLessThanEqualBeanInfo()
  {
    super(BridgeBeanInfo.getBeanInfoClass(TimeSpanLessThanEqualBeanInfo.class));
  }
}
