/*
 * JavaBeans introspection looks up StringIsNotNull through this class, which only passes its
 * getBeanInfoClass result to the base constructor.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class StringIsNotNullBeanInfo extends BridgeBeanInfo
{
    public StringIsNotNullBeanInfo()
    {
        super(BridgeBeanInfo.getBeanInfoClass(StringIsNotNullBeanInfo.class));
    }
}
