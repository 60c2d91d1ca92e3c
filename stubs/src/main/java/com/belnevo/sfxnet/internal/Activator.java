// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Creates objects of a type at run time (.NET Activator). */
public class Activator extends com.belnevo.sfxnet.System.Object
{
	/**
	 * A new object of the type through its no-argument constructor (public or not); a value type
	 * without one gives its default value.
	 */
	public static com.belnevo.sfxnet.System.Object createInstance(com.belnevo.sfxnet.System.Type type)
	{
		return createInstance(type, new java.lang.Object[0]);
	}

	/** A new object of the type through the constructor the arguments bind to. */
	public static com.belnevo.sfxnet.System.Object createInstance(com.belnevo.sfxnet.System.Type type, java.lang.Object[] args)
	{
		if (type == null)
		{
			throw new ArgumentNullException("type");
		}
		java.lang.Object[] arguments = args == null ? new java.lang.Object[0] : args;
		Class<?> c = type.getJavaClass();
		if (c.isInterface() || java.lang.reflect.Modifier.isAbstract(c.getModifiers()))
		{
			throw new ReflectionException("Cannot create an instance of " + type.getFullName() + " because it is an abstract class or an interface.");
		}
		for (java.lang.reflect.Constructor<?> ctor : c.getDeclaredConstructors())
		{
			java.lang.Object[] values = typeParameterValues(ctor, arguments);
			if (Binder.accepts(ctor.getParameterTypes(), values))
			{
				return Binder.toNetResult(Binder.construct(ctor, values));
			}
		}
		if (arguments.length == 0 && type.isValueType())
		{
			return Binder.toNetResult(aco.getDefaultValue(c));
		}
		throw new ReflectionException("No constructor of " + type.getFullName() + " takes " + arguments.length + " argument(s) of these types.");
	}

	/**
	 * The arguments with those for parameters of the class's own type parameters (T) given as Java
	 * values: a generic class keeps a T as its Java value, as .NET keeps it as T, not as a box.
	 */
	private static java.lang.Object[] typeParameterValues(java.lang.reflect.Constructor<?> ctor, java.lang.Object[] args)
	{
		java.lang.reflect.Type[] parameters = ctor.getGenericParameterTypes();
		if (parameters.length != args.length)
		{
			return args;
		}
		java.lang.Object[] values = java.util.Arrays.copyOf(args, args.length, java.lang.Object[].class);
		for (int i = 0; i < parameters.length; i++)
		{
			if (parameters[i] instanceof java.lang.reflect.TypeVariable<?>
					&& ((java.lang.reflect.TypeVariable<?>) parameters[i]).getGenericDeclaration() == ctor.getDeclaringClass())
			{
				values[i] = Boxing.toJava(args[i]);
			}
		}
		return values;
	}

	/**
	 * A proxy for a well-known remote object at a URL (.NET Activator.GetObject). No remoting
	 * channel is available to this runtime, so each call made through the proxy fails with a
	 * RemotingException, as a call to an unreachable server does. The proxy implements the
	 * interface itself (it cannot be a runtime Object), so the caller casts it to that interface.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getObject(com.belnevo.sfxnet.System.Type type, java.lang.String url)
	{
		if (type == null)
		{
			throw new ArgumentNullException("type");
		}
		Class<?> c = type.getJavaClass();
		if (!c.isInterface())
		{
			throw new RemotingException("Cannot create a proxy for " + type.getFullName() + " at " + url + ": only interfaces can be proxied.");
		}
		java.lang.reflect.InvocationHandler refuse = (proxy, method, margs) ->
		{
			if (method.getDeclaringClass() == java.lang.Object.class)
			{
				switch (method.getName())
				{
					case "equals":
						return proxy == margs[0];
					case "hashCode":
						return java.lang.System.identityHashCode(proxy);
					default:
						return "Proxy for " + url;
				}
			}
			throw new RemotingException("No connection could be made to " + url + ": no remoting channel is available.");
		};
		java.lang.Object proxy = java.lang.reflect.Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] { c }, refuse);
		return (T) proxy;
	}
}
