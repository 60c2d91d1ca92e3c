package com.belnevo.server.data;

/**
 * Provides a BeanInfo class for the {@link TextProvider} class.
 */
public class TextProviderBeanInfo extends BridgeBeanInfo {
	/**
	 * Initializes a new instance of the {@link TextProviderBeanInfo} class.
	 */
	public TextProviderBeanInfo() {
		// Passes this BeanInfo's own class, not the bean class.
		super(BridgeBeanInfo.getBeanInfoClass(TextProviderBeanInfo.class));
	}
}
