/*
 * Supplies JavaBeans metadata for StringGreaterThanEqual through BridgeBeanInfo's class lookup.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class StringGreaterThanEqualBeanInfo
  extends BridgeBeanInfo
{
  public StringGreaterThanEqualBeanInfo() { super(BridgeBeanInfo.getBeanInfoClass(StringGreaterThanEqualBeanInfo.class)); }
}
