/*
 * Builds bean metadata by passing the class BridgeBeanInfo finds for this BeanInfo type to the
 * parent.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class TreeGroupingExpressionBeanInfo extends BridgeBeanInfo
{
  public TreeGroupingExpressionBeanInfo()
  {
    super(BridgeBeanInfo.getBeanInfoClass(TreeGroupingExpressionBeanInfo.class));
  }
}
