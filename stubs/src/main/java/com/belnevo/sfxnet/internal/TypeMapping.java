// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Another name of the API-pair registry ({@link ResolverRegistry}). */
public class TypeMapping extends com.belnevo.sfxnet.System.Object
{
	public static void register(Class<?> apiClass, Class<?> internalClass)
	{
		ResolverRegistry.register(apiClass, internalClass);
	}
}
