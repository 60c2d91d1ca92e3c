// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Finds data provider factories by provider name (.NET DbProviderFactories). The stand-in has one
 * provider, JDBC, whose driver the connection's URL chooses; every provider name gives its factory.
 */
public class dq extends com.belnevo.sfxnet.System.Object
{
	/** GetFactory(providerInvariantName). */
	public static dr G(java.lang.String providerName)
	{
		if (providerName == null)
			throw new ArgumentNullException("Value cannot be null.", "providerInvariantName");
		return el.bQ;
	}
}
