// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * An object holding resources to release (.NET IDisposable). Implementors declare the release
 * under one of the names dispose, Dispose or d; each name leads to the one the implementor's
 * class declares (none: nothing to release).
 */
public interface Disposable
{
	default void dispose()
	{
		Release.call(this, "dispose");
	}

	default void Dispose()
	{
		Release.call(this, "Dispose");
	}

	default void d()
	{
		Release.call(this, "d");
	}

	/** Finds and calls the release method an implementor's class declares. */
	final class Release
	{
		private static final java.util.concurrent.ConcurrentHashMap<Class<?>, java.util.Optional<java.lang.reflect.Method>> METHODS = new java.util.concurrent.ConcurrentHashMap<>();

		private Release()
		{
		}

		/** Calls the declared release method unless it is the one entered (which then is the default). */
		static void call(Disposable target, java.lang.String entered)
		{
			java.lang.reflect.Method method = METHODS.computeIfAbsent(target.getClass(), Release::find).orElse(null);
			if (method == null || method.getName().equals(entered))
				return;
			try
			{
				method.invoke(target);
			}
			catch (IllegalAccessException e)
			{
				throw new IllegalStateException(e);
			}
			catch (java.lang.reflect.InvocationTargetException e)
			{
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException)
					throw (RuntimeException) cause;
				if (cause instanceof Error)
					throw (Error) cause;
				throw new IllegalStateException(cause);
			}
		}

		private static java.util.Optional<java.lang.reflect.Method> find(Class<?> type)
		{
			for (Class<?> c = type; c != null && c != java.lang.Object.class; c = c.getSuperclass())
			{
				for (java.lang.String name : new java.lang.String[] { "dispose", "Dispose", "d" })
				{
					try
					{
						java.lang.reflect.Method method = c.getDeclaredMethod(name);
						if (method.getReturnType() != void.class || java.lang.reflect.Modifier.isStatic(method.getModifiers()))
							continue;
						method.setAccessible(true);
						return java.util.Optional.of(method);
					}
					catch (NoSuchMethodException e)
					{
						// not declared at this level
					}
				}
			}
			return java.util.Optional.empty();
		}
	}
}
