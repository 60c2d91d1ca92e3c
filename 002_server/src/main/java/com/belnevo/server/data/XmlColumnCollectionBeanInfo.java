/*
 * Bean info that passes its own class through BridgeBeanInfo.getBeanInfoClass to the superclass
 * constructor.
 */
package com.belnevo.server.data;

public class XmlColumnCollectionBeanInfo extends BridgeBeanInfo
{
    public XmlColumnCollectionBeanInfo()
    {
        super(BridgeBeanInfo.getBeanInfoClass(XmlColumnCollectionBeanInfo.class));
    }

}
