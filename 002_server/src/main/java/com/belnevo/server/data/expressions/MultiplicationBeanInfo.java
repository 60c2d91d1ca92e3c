/*
 * Supplies bean metadata by passing the class that getBeanInfoClass finds for this BeanInfo to
 * BridgeBeanInfo.
 */
package com.belnevo.server.data.expressions;

import com.belnevo.server.data.BridgeBeanInfo;

public class MultiplicationBeanInfo extends com.belnevo.server.data.BridgeBeanInfo
    {
        public MultiplicationBeanInfo()
        {
            super(BridgeBeanInfo.getBeanInfoClass(MultiplicationBeanInfo.class));
        }
    }
