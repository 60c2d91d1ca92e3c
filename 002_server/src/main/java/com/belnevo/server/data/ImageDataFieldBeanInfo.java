/*
 * Bean info whose base receives the class BridgeBeanInfo.getBeanInfoClass returns for it.
 */
package com.belnevo.server.data;

public class ImageDataFieldBeanInfo extends BridgeBeanInfo {

    public ImageDataFieldBeanInfo() {
        super(BridgeBeanInfo.getBeanInfoClass(ImageDataFieldBeanInfo.class));
    }
}
