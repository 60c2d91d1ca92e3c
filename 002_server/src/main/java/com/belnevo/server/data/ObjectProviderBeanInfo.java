package com.belnevo.server.data;

/**
 * Provides a BeanInfo class for the {@link ObjectProvider} class.
 */
public class ObjectProviderBeanInfo extends BridgeBeanInfo {
	/**
	 * Initializes a new instance of the {@link ObjectProviderBeanInfo} class.
	 */
	public ObjectProviderBeanInfo() {
		// Passes this BeanInfo's own class, not the bean class.
		super(BridgeBeanInfo.getBeanInfoClass(ObjectProviderBeanInfo.class));
	}
}
