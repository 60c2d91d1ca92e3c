/*
 * Supplies bean metadata for DelegateFilteringCondition by passing the class that
 * BridgeBeanInfo.getBeanInfoClass finds to the BridgeBeanInfo constructor.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class DelegateFilteringConditionBeanInfo extends BridgeBeanInfo
{
  public DelegateFilteringConditionBeanInfo()
  {
    super(BridgeBeanInfo.getBeanInfoClass(DelegateFilteringConditionBeanInfo.class));
  }
}
