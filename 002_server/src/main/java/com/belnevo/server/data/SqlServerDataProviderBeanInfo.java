package com.belnevo.server.data;

/**
 * Provides a BeanInfo class for the {@link SqlServerDataProvider} class.
 */
public class SqlServerDataProviderBeanInfo extends BridgeBeanInfo {
	/**
	 * Initializes a new instance of the {@link SqlServerDataProviderBeanInfo} class.
	 */
	public SqlServerDataProviderBeanInfo() {
		// Passes this BeanInfo's own class, not the bean class.
		super(BridgeBeanInfo.getBeanInfoClass(SqlServerDataProviderBeanInfo.class));
	}
}
