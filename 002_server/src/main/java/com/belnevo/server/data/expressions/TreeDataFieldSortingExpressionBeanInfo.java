/*
 * Builds bean metadata by passing the class BridgeBeanInfo finds for this BeanInfo type to the
 * parent.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class TreeDataFieldSortingExpressionBeanInfo extends BridgeBeanInfo
{
  public TreeDataFieldSortingExpressionBeanInfo()
  {
    super(BridgeBeanInfo.getBeanInfoClass(TreeDataFieldSortingExpressionBeanInfo.class));
  }
}
