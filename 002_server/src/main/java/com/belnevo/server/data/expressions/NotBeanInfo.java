/*
 * Supplies bean metadata by passing the class that getBeanInfoClass finds for this BeanInfo to
 * BridgeBeanInfo.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class NotBeanInfo extends com.belnevo.server.data.BridgeBeanInfo
    {
        public NotBeanInfo()
        {
            super(BridgeBeanInfo.getBeanInfoClass(NotBeanInfo.class));
        }
    }
