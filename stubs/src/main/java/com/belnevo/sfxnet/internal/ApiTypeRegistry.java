// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Another name of the API-pair registry ({@link ResolverRegistry}). */
public class ApiTypeRegistry extends com.belnevo.sfxnet.System.Object
{
	public static void register(Class<?> apiClass, Class<?> internalClass)
	{
		ResolverRegistry.register(apiClass, internalClass);
	}

	public static void register(Class<?> apiClass, Class<?> internalClass, ObjectResolver resolver)
	{
		ResolverRegistry.register(apiClass, internalClass, resolver);
	}
}
