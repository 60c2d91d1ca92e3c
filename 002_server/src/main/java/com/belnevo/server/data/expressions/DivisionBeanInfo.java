/*
 * Supplies bean metadata for Division by passing the class that BridgeBeanInfo.getBeanInfoClass
 * finds to the BridgeBeanInfo constructor.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class DivisionBeanInfo extends BridgeBeanInfo
{
  public DivisionBeanInfo()
  {
    super(BridgeBeanInfo.getBeanInfoClass(DivisionBeanInfo.class));
  }
}
