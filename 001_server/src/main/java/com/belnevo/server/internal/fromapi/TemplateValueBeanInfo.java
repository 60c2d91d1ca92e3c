/*
 * Passes its own class to the shared bridge bean-info base to describe this wrapper.
 */
package com.belnevo.server.internal.fromapi;

import com.belnevo.server.BridgeBeanInfo;

public class TemplateValueBeanInfo extends BridgeBeanInfo
{
  public TemplateValueBeanInfo()
  {
    super(getBeanInfoClass(TemplateValueBeanInfo.class));
  }
}
