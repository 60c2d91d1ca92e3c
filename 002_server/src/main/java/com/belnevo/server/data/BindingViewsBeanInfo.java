/*
 * Supplies bean metadata for BindingViews through BridgeBeanInfo, using this class to look it up.
 */
package com.belnevo.server.data;

/** The BindingViews BeanInfo. */
public class BindingViewsBeanInfo extends BridgeBeanInfo
{
    public BindingViewsBeanInfo()
    {
        super(BridgeBeanInfo.getBeanInfoClass(BindingViewsBeanInfo.class));
    }
}
