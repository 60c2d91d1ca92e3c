// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections.Generic;

/**
 * Generic enumerator (.NET IEnumerator&lt;T&gt;). The typed current element is read through the
 * same members as the non-generic one (getTypedCurrent, W, getCurrent ...), whose result takes the
 * type the caller expects.
 */
public interface IEnumerator<T0> extends com.belnevo.sfxnet.System.Collections.IEnumerator, com.belnevo.sfxnet.internal.je, com.belnevo.sfxnet.internal.Disposable, com.belnevo.sfxnet.internal.IDisposable
{
	/**
	 * Releases what the enumeration holds: calls whichever of dispose, Dispose or d the
	 * implementor declares (none: nothing to release).
	 */
	@Override
	default void dispose()
	{
		Resolver.release(this, "dispose");
	}

	@Override
	default void Dispose()
	{
		Resolver.release(this, "Dispose");
	}

	@Override
	default void d()
	{
		Resolver.release(this, "d");
	}

	/** Runtime enumerators handed to the public API as java.util.Iterators. */
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
		/**
		 * The enumerator as a java.util.Iterator whose elements are converted with the resolver
		 * (an API resolver object, or null for the generic conversion).
		 */
		public static java.lang.Object toIterator(com.belnevo.sfxnet.System.Collections.IEnumerator enumerator, java.lang.Object resolver)
		{
			if (enumerator == null)
				return null;
			return new com.belnevo.sfxnet.System.Collections.IEnumerator.JavaIterator<java.lang.Object>(enumerator, resolver);
		}

		public static java.lang.Object wrap(com.belnevo.sfxnet.System.Collections.IEnumerator enumerator, java.lang.Object resolver)
		{
			return toIterator(enumerator, resolver);
		}

		/** Calls the release method (dispose, Dispose or d) the enumerator's class declares, other than the one entered. */
		static void release(IEnumerator<?> enumerator, java.lang.String entered)
		{
			java.lang.reflect.Method method = RELEASE.computeIfAbsent(enumerator.getClass(), type -> releaseMethod(type));
			if (method == null || method.getName().equals(entered))
				return;
			try
			{
				method.invoke(enumerator);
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

		private static final java.util.concurrent.ConcurrentHashMap<Class<?>, java.lang.reflect.Method> RELEASE = new java.util.concurrent.ConcurrentHashMap<Class<?>, java.lang.reflect.Method>();

		private static java.lang.reflect.Method releaseMethod(Class<?> type)
		{
			for (Class<?> c = type; c != null && c != java.lang.Object.class; c = c.getSuperclass())
			{
				for (java.lang.String name : new java.lang.String[] { "dispose", "Dispose", "d" })
				{
					try
					{
						java.lang.reflect.Method method = c.getDeclaredMethod(name);
						method.setAccessible(true);
						return method;
					}
					catch (NoSuchMethodException e)
					{
						// not declared at this level
					}
				}
			}
			return null;
		}

		/** A non-generic enumerator seen as a generic one (the same object when it already is). */
		@SuppressWarnings("unchecked")
		public static <T> IEnumerator<T> typed(com.belnevo.sfxnet.System.Collections.IEnumerator enumerator)
		{
			if (enumerator == null || enumerator instanceof IEnumerator)
				return (IEnumerator<T>) enumerator;
			return new Typed<T>(enumerator);
		}
	}

	/** Generic view of a non-generic enumerator. */
	static final class Typed<T> extends com.belnevo.sfxnet.System.Object implements IEnumerator<T>
	{
		private final com.belnevo.sfxnet.System.Collections.IEnumerator inner;

		Typed(com.belnevo.sfxnet.System.Collections.IEnumerator inner)
		{
			this.inner = inner;
		}

		@Override
		public boolean moveNext()
		{
			return inner.moveNext();
		}

		@Override
		public <R> R getCurrent()
		{
			return inner.getCurrent();
		}

		@Override
		public void reset()
		{
			inner.reset();
		}

		@Override
		public void dispose()
		{
			if (inner instanceof IEnumerator)
				((IEnumerator<?>) inner).dispose();
		}
	}
}
