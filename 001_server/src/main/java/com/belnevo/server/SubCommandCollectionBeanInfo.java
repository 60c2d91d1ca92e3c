/*
 * Passes the class that BridgeBeanInfo.getBeanInfoClass returns for this type to the
 * BridgeBeanInfo base.
 */
package com.belnevo.server;

public class SubCommandCollectionBeanInfo extends BridgeBeanInfo {
	public SubCommandCollectionBeanInfo()
	{
		super(BridgeBeanInfo.getBeanInfoClass(SubCommandCollectionBeanInfo.class));
	}
}
