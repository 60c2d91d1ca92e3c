/*
 * Bean info that passes its own class through BridgeBeanInfo.getBeanInfoClass to the superclass.
 */
package com.belnevo.server.data;

public class XmlColumnBeanInfo extends BridgeBeanInfo
{
    public XmlColumnBeanInfo()
    {
        super(BridgeBeanInfo.getBeanInfoClass(XmlColumnBeanInfo.class));
    }

}
