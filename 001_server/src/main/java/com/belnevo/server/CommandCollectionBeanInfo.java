package com.belnevo.server;

/** Bridge BeanInfo that delegates to the class of the same name
 * in the beaninfo subpackage, if present.
 * @see java.beans.BeanInfo
 */
public class CommandCollectionBeanInfo extends BridgeBeanInfo {

    /** Creates a default Command Collection BeanInfo
     */
    public CommandCollectionBeanInfo() {
        // Delegates to com.belnevo.server.beaninfo.CommandCollectionBeanInfo; if it is absent,
        // every descriptor getter returns null.
        super(BridgeBeanInfo.getBeanInfoClass(CommandCollectionBeanInfo.class));
    }
}
