/*
 * Builds bean metadata from the class BridgeBeanInfo looks up for this BeanInfo type.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class TreeFilteringConditionBeanInfo extends BridgeBeanInfo
{
  public TreeFilteringConditionBeanInfo()
  {
    super(BridgeBeanInfo.getBeanInfoClass(TreeFilteringConditionBeanInfo.class));
  }
}
