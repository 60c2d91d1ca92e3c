/*
 * Supplies bean metadata for DelegateSortingExpression by passing the class that
 * BridgeBeanInfo.getBeanInfoClass finds to the BridgeBeanInfo constructor.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class DelegateSortingExpressionBeanInfo extends BridgeBeanInfo
{
  public DelegateSortingExpressionBeanInfo()
  {
    super(BridgeBeanInfo.getBeanInfoClass(DelegateSortingExpressionBeanInfo.class));
  }
}
