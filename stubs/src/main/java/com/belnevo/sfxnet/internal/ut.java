// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.WebControls.ParameterCollection;

/** The settings of a SQL data source (.NET SqlDataSource): provider, connection string, commands and their parameters. */
public interface ut
{
	java.lang.String getProviderName();

	/** ConnectionString. */
	java.lang.String qR();

	/** DeleteCommand. */
	java.lang.String qT();

	/** DeleteParameters. */
	ParameterCollection qU();

	/** InsertCommand. */
	java.lang.String qV();

	/** InsertParameters. */
	ParameterCollection qW();

	/** SelectCommand. */
	java.lang.String qX();

	/** SelectParameters. */
	ParameterCollection qY();

	/** UpdateCommand. */
	java.lang.String qZ();

	/** UpdateParameters. */
	ParameterCollection ra();
}
