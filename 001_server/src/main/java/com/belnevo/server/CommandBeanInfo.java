package com.belnevo.server;

/** Bridge BeanInfo that delegates to the class of the same name
 * in the beaninfo subpackage, if present.
 * @see java.beans.BeanInfo
 */
public class CommandBeanInfo extends BridgeBeanInfo {

    /** Creates a default Command BeanInfo
     */
    public CommandBeanInfo() {
        // Delegates to com.belnevo.server.beaninfo.CommandBeanInfo; if that class is absent,
        // all descriptor getters return null.
        super(BridgeBeanInfo.getBeanInfoClass(CommandBeanInfo.class));
    }
}
