/*
 * Bean info whose base receives the class BridgeBeanInfo.getBeanInfoClass returns for it.
 */
package com.belnevo.server.data;

public class ListProviderBeanInfo extends BridgeBeanInfo {

    public ListProviderBeanInfo() {
        super(BridgeBeanInfo.getBeanInfoClass(ListProviderBeanInfo.class));
    }
}
