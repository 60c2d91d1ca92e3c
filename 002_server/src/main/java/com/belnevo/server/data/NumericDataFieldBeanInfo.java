package com.belnevo.server.data;

/**
 * Provides a BeanInfo class for the {@link NumericDataField} class.
 */
public class NumericDataFieldBeanInfo extends BridgeBeanInfo {
	/**
	 * Initializes a new instance of the {@link NumericDataFieldBeanInfo} class.
	 */
	public NumericDataFieldBeanInfo() {
		// Passes this BeanInfo's own class, not the bean class.
		super(BridgeBeanInfo.getBeanInfoClass(NumericDataFieldBeanInfo.class));
	}
}
