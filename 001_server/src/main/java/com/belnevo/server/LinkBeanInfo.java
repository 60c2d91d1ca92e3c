package com.belnevo.server;

/** Bridge BeanInfo that delegates to the class of the same name
 * in the beaninfo subpackage, if present.
 * @see java.beans.BeanInfo
 */
public class LinkBeanInfo extends BridgeBeanInfo {

    /** Creates a default Link BeanInfo
     */
    public LinkBeanInfo() {
        // Delegates to com.belnevo.server.beaninfo.LinkBeanInfo; if it is absent, all getters
        // return null.
        super(BridgeBeanInfo.getBeanInfoClass(LinkBeanInfo.class));
    }
}
