// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * The pairs (API class, internal class) the public API registers when its classes load, with the
 * resolver that converts between them: the API class's nested Resolver (static getNETObject and
 * getAPIObject) unless one is given. TypeRegistry, TypeMapper, TypeMapping and ApiTypeRegistry
 * are other names of this registry.
 */
public class ResolverRegistry extends com.belnevo.sfxnet.System.Object
{
	private static final java.util.Map<Class<?>, Class<?>> INTERNAL_BY_API = new java.util.concurrent.ConcurrentHashMap<>();
	private static final java.util.Map<Class<?>, Class<?>> API_BY_INTERNAL = new java.util.concurrent.ConcurrentHashMap<>();
	private static final java.util.Map<Class<?>, ObjectResolver> RESOLVERS = new java.util.concurrent.ConcurrentHashMap<>();

	public static void register(Class<?> apiClass, Class<?> internalClass)
	{
		register(apiClass, internalClass, null);
	}

	public static void register(Class<?> apiClass, Class<?> internalClass, ObjectResolver resolver)
	{
		if (apiClass == null || internalClass == null)
		{
			throw new ArgumentNullException(apiClass == null ? "apiClass" : "internalClass");
		}
		INTERNAL_BY_API.put(apiClass, internalClass);
		API_BY_INTERNAL.putIfAbsent(internalClass, apiClass);
		if (resolver != null)
		{
			RESOLVERS.put(apiClass, resolver);
		}
	}

	/** The registered API class of an internal class or its nearest registered supertype, or null. */
	public static Class<?> apiClassOf(Class<?> internalClass)
	{
		return nearest(internalClass, API_BY_INTERNAL);
	}

	/** The registered internal class of an API class or its nearest registered supertype, or null. */
	public static Class<?> internalClassOf(Class<?> apiClass)
	{
		return nearest(apiClass, INTERNAL_BY_API);
	}

	/** The API class registered for c, for its superclasses, then for its interfaces. */
	private static Class<?> nearest(Class<?> c, java.util.Map<Class<?>, Class<?>> map)
	{
		for (Class<?> k = c; k != null; k = k.getSuperclass())
		{
			Class<?> found = map.get(k);
			if (found != null)
			{
				return found;
			}
		}
		java.util.ArrayDeque<Class<?>> pending = new java.util.ArrayDeque<>();
		for (Class<?> k = c; k != null; k = k.getSuperclass())
		{
			pending.addAll(java.util.Arrays.asList(k.getInterfaces()));
		}
		java.util.Set<Class<?>> seen = new java.util.HashSet<>();
		while (!pending.isEmpty())
		{
			Class<?> i = pending.poll();
			if (!seen.add(i))
			{
				continue;
			}
			Class<?> found = map.get(i);
			if (found != null)
			{
				return found;
			}
			pending.addAll(java.util.Arrays.asList(i.getInterfaces()));
		}
		return null;
	}

	/** The resolver of an API object's class (registered ones only), or null. */
	public static ObjectResolver resolverForApiObject(java.lang.Object apiObject)
	{
		Class<?> apiClass = registeredKey(apiObject.getClass(), INTERNAL_BY_API);
		return apiClass == null ? null : resolverOf(apiClass);
	}

	/** The resolver of the API class registered for an internal object's class, or null. */
	public static ObjectResolver resolverForNetObject(java.lang.Object netObject)
	{
		Class<?> apiClass = apiClassOf(netObject.getClass());
		return apiClass == null ? null : resolverOf(apiClass);
	}

	private static Class<?> registeredKey(Class<?> c, java.util.Map<Class<?>, Class<?>> map)
	{
		for (Class<?> k = c; k != null; k = k.getSuperclass())
		{
			if (map.containsKey(k))
			{
				return k;
			}
		}
		return null;
	}

	/** The resolver given at registration, else one over the API class's nested Resolver. */
	public static ObjectResolver resolverOf(Class<?> apiClass)
	{
		ObjectResolver resolver = RESOLVERS.get(apiClass);
		if (resolver == null)
		{
			resolver = NestedResolver.of(apiClass);
			if (resolver != null)
			{
				RESOLVERS.putIfAbsent(apiClass, resolver);
			}
		}
		return resolver;
	}

	/** Calls the static getNETObject/getAPIObject of an API class's nested Resolver. */
	static final class NestedResolver implements ObjectResolver
	{
		private final java.lang.reflect.Method toNet;
		private final java.lang.reflect.Method toApi;

		private NestedResolver(java.lang.reflect.Method toNet, java.lang.reflect.Method toApi)
		{
			this.toNet = toNet;
			this.toApi = toApi;
		}

		static ObjectResolver of(Class<?> apiClass)
		{
			for (Class<?> nested : apiClass.getDeclaredClasses())
			{
				if (!nested.getSimpleName().equals("Resolver"))
				{
					continue;
				}
				java.lang.reflect.Method toNet = staticMethod(nested, "getNETObject");
				java.lang.reflect.Method toApi = staticMethod(nested, "getAPIObject");
				if (toNet != null && toApi != null)
				{
					return new NestedResolver(toNet, toApi);
				}
			}
			return null;
		}

		private static java.lang.reflect.Method staticMethod(Class<?> c, java.lang.String name)
		{
			try
			{
				java.lang.reflect.Method m = c.getDeclaredMethod(name, java.lang.Object.class);
				if (!java.lang.reflect.Modifier.isStatic(m.getModifiers()))
				{
					return null;
				}
				m.setAccessible(true);
				return m;
			}
			catch (NoSuchMethodException e)
			{
				return null;
			}
		}

		public java.lang.Object getNetObject(java.lang.Object apiObject)
		{
			return call(toNet, apiObject);
		}

		public java.lang.Object getApiObject(java.lang.Object netObject)
		{
			return call(toApi, netObject);
		}

		private static java.lang.Object call(java.lang.reflect.Method m, java.lang.Object argument)
		{
			try
			{
				return m.invoke(null, argument);
			}
			catch (java.lang.reflect.InvocationTargetException e)
			{
				java.lang.Throwable cause = e.getCause();
				if (cause instanceof RuntimeException)
				{
					throw (RuntimeException) cause;
				}
				if (cause instanceof Error)
				{
					throw (Error) cause;
				}
				throw new TargetException(cause.getMessage(), cause);
			}
			catch (IllegalAccessException e)
			{
				throw new ReflectionException(e.getMessage(), e);
			}
		}
	}
}
