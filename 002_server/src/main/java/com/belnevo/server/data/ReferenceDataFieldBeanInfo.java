package com.belnevo.server.data;

/**
 * Provides a BeanInfo class for the {@link ReferenceDataField} class.
 */
public class ReferenceDataFieldBeanInfo extends BridgeBeanInfo {
	/**
	 * Initializes a new instance of the {@link ReferenceDataFieldBeanInfo} class.
	 */
	public ReferenceDataFieldBeanInfo() {
		// Passes this BeanInfo's own class, not the bean class.
		super(BridgeBeanInfo.getBeanInfoClass(ReferenceDataFieldBeanInfo.class));
	}
}
