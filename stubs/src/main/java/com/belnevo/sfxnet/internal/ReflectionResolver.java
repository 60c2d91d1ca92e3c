// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Resolves API objects whose classes are only known by name at run time (classes of another
 * product that may be absent), by reflection.
 */
public class ReflectionResolver extends com.belnevo.sfxnet.System.Object
{
	/**
	 * The internal object of an API object of the named class, through that class's nested
	 * Resolver; null when the class is absent or the object is not one of it.
	 */
	public static java.lang.Object getNETObject(java.lang.String apiClassName, java.lang.Object apiObject)
	{
		if (apiObject == null)
		{
			return null;
		}
		Class<?> apiClass;
		try
		{
			apiClass = Class.forName(apiClassName, true, loaderOf(apiObject.getClass()));
		}
		catch (ClassNotFoundException | LinkageError e)
		{
			return null;
		}
		if (!apiClass.isInstance(apiObject))
		{
			return null;
		}
		ObjectResolver resolver = ResolverRegistry.resolverOf(apiClass);
		return resolver == null ? null : resolver.getNetObject(apiObject);
	}

	/**
	 * A new API wrapper for an internal object: the registered API class of its class, built by
	 * its constructor taking the internal object (which links itself through mApiObject); null when
	 * there is none.
	 */
	public static java.lang.Object getAPIObject(java.lang.Object netObject)
	{
		if (netObject == null)
		{
			return null;
		}
		Class<?> apiClass = ResolverRegistry.apiClassOf(netObject.getClass());
		if (apiClass == null)
		{
			return null;
		}
		for (java.lang.reflect.Constructor<?> ctor : apiClass.getDeclaredConstructors())
		{
			Class<?>[] params = ctor.getParameterTypes();
			if (params.length == 1 && params[0].isInstance(netObject) && params[0] != java.lang.Object.class)
			{
				try
				{
					ctor.setAccessible(true);
					return ctor.newInstance(netObject);
				}
				catch (java.lang.reflect.InvocationTargetException e)
				{
					throw new TargetException(e.getCause().getMessage(), e.getCause());
				}
				catch (ReflectiveOperationException e)
				{
					throw new ReflectionException(e.getMessage(), e);
				}
			}
		}
		return null;
	}

	private static ClassLoader loaderOf(Class<?> c)
	{
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		return loader != null ? loader : c.getClassLoader();
	}
}
