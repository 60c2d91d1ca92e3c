package com.belnevo.server.data;

/**
 * Provides a BeanInfo class for the {@link ListSourceProvider} class.
 */
public class ListSourceProviderBeanInfo extends BridgeBeanInfo {
	/**
	 * Initializes a new instance of the {@link ListSourceProviderBeanInfo} class.
	 */
	public ListSourceProviderBeanInfo() {
		// Passes this BeanInfo's own class, not the bean class.
		super(BridgeBeanInfo.getBeanInfoClass(ListSourceProviderBeanInfo.class));
	}
}
