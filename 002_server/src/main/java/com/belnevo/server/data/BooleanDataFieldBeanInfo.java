package com.belnevo.server.data;

/**
 * Resolves to com.belnevo.server.data.beaninfo.BooleanDataFieldBeanInfo. Without that class,
 * every query returns its empty default.
 */
public class BooleanDataFieldBeanInfo extends BridgeBeanInfo {

	public BooleanDataFieldBeanInfo(){
		super(getBeanInfoClass(BooleanDataFieldBeanInfo.class));
	}
}
