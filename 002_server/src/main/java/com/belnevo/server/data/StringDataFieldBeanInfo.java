package com.belnevo.server.data;

/**
 * Provides a BeanInfo class for the {@link StringDataField} class.
 */
public class StringDataFieldBeanInfo extends BridgeBeanInfo {
	/**
	 * Initializes a new instance of the {@link StringDataFieldBeanInfo} class.
	 */
	public StringDataFieldBeanInfo() {
		// Passes this BeanInfo's own class, not the bean class.
		super(BridgeBeanInfo.getBeanInfoClass(StringDataFieldBeanInfo.class));
	}
}
