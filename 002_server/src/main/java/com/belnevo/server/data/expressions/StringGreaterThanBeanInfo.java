/*
 * Supplies JavaBeans metadata for StringGreaterThan through BridgeBeanInfo's class lookup.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class StringGreaterThanBeanInfo
  extends BridgeBeanInfo
{
  public StringGreaterThanBeanInfo() { super(BridgeBeanInfo.getBeanInfoClass(StringGreaterThanBeanInfo.class)); }
}
