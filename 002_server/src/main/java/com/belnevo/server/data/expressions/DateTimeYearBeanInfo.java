/*
 * Supplies bean metadata for DateTimeYear by passing the class that
 * BridgeBeanInfo.getBeanInfoClass finds for this BeanInfo to the BridgeBeanInfo constructor.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class DateTimeYearBeanInfo extends BridgeBeanInfo
{
  public DateTimeYearBeanInfo()
  {
    super(BridgeBeanInfo.getBeanInfoClass(DateTimeYearBeanInfo.class));
  }
}
