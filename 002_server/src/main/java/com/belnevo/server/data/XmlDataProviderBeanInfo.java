/*
 * Bean info passing its own class through BridgeBeanInfo.getBeanInfoClass to the superclass.
 */
package com.belnevo.server.data;

public class XmlDataProviderBeanInfo extends BridgeBeanInfo
{
    public XmlDataProviderBeanInfo()
    {
        super(BridgeBeanInfo.getBeanInfoClass(XmlDataProviderBeanInfo.class));
    }

}
