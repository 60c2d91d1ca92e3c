/*
 * Supplies JavaBeans metadata for StringCondition through BridgeBeanInfo's class lookup.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class StringConditionBeanInfo
  extends BridgeBeanInfo
{
  public StringConditionBeanInfo() { super(BridgeBeanInfo.getBeanInfoClass(StringConditionBeanInfo.class)); }
}
