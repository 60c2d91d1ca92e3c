package com.belnevo.server.data;

/**
 * Provides a BeanInfo class for the {@link TimeSpanDataField} class.
 */
public class TimeSpanDataFieldBeanInfo extends BridgeBeanInfo {
	/**
	 * Initializes a new instance of the {@link TimeSpanDataFieldBeanInfo} class.
	 */
	public TimeSpanDataFieldBeanInfo() {
		// Passes this BeanInfo's own class, not the bean class.
		super(BridgeBeanInfo.getBeanInfoClass(TimeSpanDataFieldBeanInfo.class));
	}
}
