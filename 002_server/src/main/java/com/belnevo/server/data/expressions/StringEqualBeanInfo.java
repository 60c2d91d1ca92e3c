/*
 * Supplies JavaBeans metadata for StringEqual through BridgeBeanInfo's class lookup.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class StringEqualBeanInfo
  extends BridgeBeanInfo
{
  public StringEqualBeanInfo() { super(BridgeBeanInfo.getBeanInfoClass(StringEqualBeanInfo.class)); }
}
