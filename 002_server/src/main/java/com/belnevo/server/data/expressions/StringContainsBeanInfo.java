/*
 * Supplies JavaBeans metadata for StringContains through BridgeBeanInfo's class lookup.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class StringContainsBeanInfo
  extends BridgeBeanInfo
{
  public StringContainsBeanInfo() { super(BridgeBeanInfo.getBeanInfoClass(StringContainsBeanInfo.class)); }
}
