/*
 * Supplies bean metadata for DelegateDataFieldSortingExpression by passing the class that
 * BridgeBeanInfo.getBeanInfoClass finds to the BridgeBeanInfo constructor.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class DelegateDataFieldSortingExpressionBeanInfo extends BridgeBeanInfo
{
  public DelegateDataFieldSortingExpressionBeanInfo()
  {
    super(BridgeBeanInfo.getBeanInfoClass(DelegateDataFieldSortingExpressionBeanInfo.class));
  }
}
