// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * Binds runtime arguments to Java parameters (.NET Binder): boxes become the Java values a
 * parameter takes (and Java values the boxes a runtime-typed parameter takes), Type and Class
 * stand for each other, numbers widen or narrow to the parameter's kind.
 */
public class Binder extends com.belnevo.sfxnet.System.Object
{
	private static final java.util.Map<Class<?>, Class<?>> WRAPPERS = new java.util.HashMap<>();

	static
	{
		WRAPPERS.put(boolean.class, java.lang.Boolean.class);
		WRAPPERS.put(char.class, java.lang.Character.class);
		WRAPPERS.put(byte.class, java.lang.Byte.class);
		WRAPPERS.put(short.class, java.lang.Short.class);
		WRAPPERS.put(int.class, java.lang.Integer.class);
		WRAPPERS.put(long.class, java.lang.Long.class);
		WRAPPERS.put(float.class, java.lang.Float.class);
		WRAPPERS.put(double.class, java.lang.Double.class);
	}

	/** Marks an argument that cannot be bound to a parameter. */
	private static final java.lang.Object NO_MATCH = new java.lang.Object();

	/** Whether the arguments can be bound to these parameters. */
	public static boolean accepts(Class<?>[] parameters, java.lang.Object[] args)
	{
		int count = args == null ? 0 : args.length;
		if (parameters.length != count)
		{
			return false;
		}
		for (int i = 0; i < count; i++)
		{
			if (bind(args[i], parameters[i]) == NO_MATCH)
			{
				return false;
			}
		}
		return true;
	}

	/** The arguments as the parameters take them. */
	public static java.lang.Object[] convertArguments(Class<?>[] parameters, java.lang.Object[] args)
	{
		int count = args == null ? 0 : args.length;
		if (parameters.length != count)
		{
			throw new TargetException("Parameter count mismatch: " + parameters.length + " expected, " + count + " given.");
		}
		java.lang.Object[] bound = new java.lang.Object[count];
		for (int i = 0; i < count; i++)
		{
			bound[i] = bind(args[i], parameters[i]);
			if (bound[i] == NO_MATCH)
			{
				throw new ArgumentException("Object of type '" + args[i].getClass().getName() + "' cannot be converted to type '"
						+ parameters[i].getName() + "'.");
			}
		}
		return bound;
	}

	private static java.lang.Object bind(java.lang.Object value, Class<?> parameter)
	{
		if (value == null)
		{
			return parameter.isPrimitive() ? defaultOf(parameter) : null;
		}
		Class<?> target = parameter.isPrimitive() ? WRAPPERS.get(parameter) : parameter;
		if (target.isInstance(value))
		{
			return value;
		}
		if (value instanceof com.belnevo.sfxnet.System.Type && target == Class.class)
		{
			return ((com.belnevo.sfxnet.System.Type) value).getJavaClass();
		}
		if (value instanceof Class<?> && target == com.belnevo.sfxnet.System.Type.class)
		{
			return com.belnevo.sfxnet.System.Type.fromClass((Class<?>) value);
		}
		java.lang.Object java = ValueConverter.toJavaObject(value);
		if (target.isInstance(java))
		{
			return java;
		}
		if (value instanceof com.belnevo.sfxnet.System.DateTime && java.util.Date.class.isAssignableFrom(target))
		{
			return ((com.belnevo.sfxnet.System.DateTime) value).toJavaDate();
		}
		if (java instanceof java.lang.Number && java.lang.Number.class.isAssignableFrom(target))
		{
			return narrow((java.lang.Number) java, target);
		}
		if (com.belnevo.sfxnet.System.Object.class.isAssignableFrom(target))
		{
			com.belnevo.sfxnet.System.Object net = ValueConverter.toNetObject(value);
			if (target.isInstance(net))
			{
				return net;
			}
		}
		return NO_MATCH;
	}

	private static java.lang.Object narrow(java.lang.Number n, Class<?> target)
	{
		if (target == java.lang.Integer.class)
		{
			return n.intValue();
		}
		if (target == java.lang.Long.class)
		{
			return n.longValue();
		}
		if (target == java.lang.Double.class)
		{
			return n.doubleValue();
		}
		if (target == java.lang.Float.class)
		{
			return n.floatValue();
		}
		if (target == java.lang.Short.class)
		{
			return n.shortValue();
		}
		if (target == java.lang.Byte.class)
		{
			return n.byteValue();
		}
		if (target == java.math.BigDecimal.class)
		{
			return new java.math.BigDecimal(n.toString());
		}
		return target.isInstance(n) ? n : NO_MATCH;
	}

	/** The default value of a Java type: zero, false or null. */
	public static java.lang.Object defaultOf(Class<?> c)
	{
		if (!c.isPrimitive())
		{
			return null;
		}
		if (c == boolean.class)
		{
			return java.lang.Boolean.FALSE;
		}
		if (c == char.class)
		{
			return java.lang.Character.valueOf('\0');
		}
		return narrow(0, WRAPPERS.get(c));
	}

	/** Invokes a method with bound arguments; the target may be a runtime wrapper of a Java object. */
	public static java.lang.Object invoke(java.lang.reflect.Method method, java.lang.Object target, java.lang.Object[] args)
	{
		java.lang.Object receiver = null;
		if (!java.lang.reflect.Modifier.isStatic(method.getModifiers()))
		{
			if (target == null)
			{
				throw new TargetException("Non-static method requires a target.");
			}
			receiver = method.getDeclaringClass().isInstance(target) ? target : ValueConverter.toJavaObject(target);
		}
		java.lang.Object[] bound = convertArguments(method.getParameterTypes(), args);
		try
		{
			method.setAccessible(true);
			return method.invoke(receiver, bound);
		}
		catch (java.lang.reflect.InvocationTargetException e)
		{
			throw targetException(e);
		}
		catch (IllegalAccessException | IllegalArgumentException e)
		{
			throw new ReflectionException(e.getMessage(), e);
		}
	}

	/** Creates an object through a constructor with bound arguments. */
	public static java.lang.Object construct(java.lang.reflect.Constructor<?> ctor, java.lang.Object[] args)
	{
		java.lang.Object[] bound = convertArguments(ctor.getParameterTypes(), args);
		try
		{
			ctor.setAccessible(true);
			return ctor.newInstance(bound);
		}
		catch (java.lang.reflect.InvocationTargetException e)
		{
			throw targetException(e);
		}
		catch (InstantiationException e)
		{
			throw new ReflectionException("Cannot create an instance of abstract type " + ctor.getDeclaringClass().getName() + ".", e);
		}
		catch (IllegalAccessException | IllegalArgumentException e)
		{
			throw new ReflectionException(e.getMessage(), e);
		}
	}

	/** The exception of an invoked member, wrapped as .NET's TargetInvocationException; errors pass through. */
	private static RuntimeException targetException(java.lang.reflect.InvocationTargetException e)
	{
		java.lang.Throwable cause = e.getCause();
		if (cause instanceof Error)
		{
			throw (Error) cause;
		}
		return new TargetException("Exception has been thrown by the target of an invocation.", cause);
	}

	/** A Java result as a runtime object (void gives null). */
	public static com.belnevo.sfxnet.System.Object toNetResult(java.lang.Object result)
	{
		return ValueConverter.toNetObject(result);
	}
}
