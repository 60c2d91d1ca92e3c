/*
 * Supplies JavaBeans metadata for StringEndsWith through BridgeBeanInfo's class lookup.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class StringEndsWithBeanInfo
  extends BridgeBeanInfo
{
  public StringEndsWithBeanInfo() { super(BridgeBeanInfo.getBeanInfoClass(StringEndsWithBeanInfo.class)); }
}
