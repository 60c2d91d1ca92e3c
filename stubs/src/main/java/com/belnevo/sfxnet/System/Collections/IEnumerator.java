// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections;

/**
 * Non-generic enumerator (.NET IEnumerator): moveNext() advances, getCurrent() reads the element.
 * The project implements and calls the members under several names (moveNext, MoveNext and D;
 * getCurrent, F, W, getCurrentObject, getCurrentItem ...). Each name defaults to the next one of its group, in a
 * ring, so an implementor that declares any one name of a group answers to all of them. The
 * current-element readers are generic in their result so that callers can assign it to the element
 * type they expect.
 */
public interface IEnumerator
{
	default boolean moveNext()
	{
		return MoveNext();
	}

	default boolean MoveNext()
	{
		return D();
	}

	default boolean D()
	{
		return moveNext();
	}

	default <R> R getCurrent()
	{
		return F();
	}

	default <R> R F()
	{
		return W();
	}

	default <R> R W()
	{
		return getCurrentObject();
	}

	default <R> R getCurrentObject()
	{
		return getCurrentValue();
	}

	default <R> R getCurrentValue()
	{
		return currentValue();
	}

	default <R> R currentValue()
	{
		return getTypedCurrent();
	}

	default <R> R getTypedCurrent()
	{
		return getUntypedCurrent();
	}

	default <R> R getUntypedCurrent()
	{
		return getCurrentItem();
	}

	default <R> R getCurrentItem()
	{
		return getCurrent();
	}

	/** Enumerators that cannot restart say so, as .NET's do. */
	default void reset()
	{
		throw new com.belnevo.sfxnet.internal.NotSupportedException("The enumerator cannot be reset.");
	}

	/** Enumerators handed between the public API (java.util.Iterator) and the runtime. */
	public static class Resolver extends com.belnevo.sfxnet.System.Object
	{
		/** A runtime enumerator as a java.util.Iterator whose elements are in API form. */
		public static java.lang.Object getAPIObject(IEnumerator enumerator)
		{
			if (enumerator == null)
				return null;
			return new JavaIterator<java.lang.Object>(enumerator, null);
		}

		/**
		 * Converts a value with the given resolver: an ObjectResolver, another object with public
		 * getApiObject/getNetObject, an array holding one, or null for the generic System.Object
		 * resolver.
		 */
		public static java.lang.Object toApi(java.lang.Object resolver, java.lang.Object value)
		{
			return convert(resolver, value, true);
		}

		/** Converts a value back to its runtime form with the given resolver. */
		public static java.lang.Object toNet(java.lang.Object resolver, java.lang.Object value)
		{
			return convert(resolver, value, false);
		}

		private static java.lang.Object convert(java.lang.Object resolver, java.lang.Object value, boolean toApi)
		{
			if (value == null)
				return null;
			if (resolver instanceof java.lang.Object[])
			{
				java.lang.Object[] candidates = (java.lang.Object[]) resolver;
				resolver = candidates.length > 0 ? candidates[0] : null;
			}
			if (resolver == null)
			{
				return toApi ? com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(value)
						: com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value);
			}
			if (resolver instanceof com.belnevo.sfxnet.internal.ObjectResolver)
			{
				com.belnevo.sfxnet.internal.ObjectResolver objectResolver = (com.belnevo.sfxnet.internal.ObjectResolver) resolver;
				return toApi ? objectResolver.getApiObject(value) : objectResolver.getNetObject(value);
			}
			java.lang.String name = toApi ? "getApiObject" : "getNetObject";
			try
			{
				java.lang.reflect.Method method = resolver.getClass().getMethod(name, java.lang.Object.class);
				method.setAccessible(true);
				return method.invoke(resolver, value);
			}
			catch (NoSuchMethodException e)
			{
				throw new com.belnevo.sfxnet.internal.InvalidOperationException(
						resolver.getClass().getName() + " is not a resolver (no " + name + ").");
			}
			catch (IllegalAccessException e)
			{
				throw new com.belnevo.sfxnet.internal.InvalidOperationException(e.getMessage(), e);
			}
			catch (java.lang.reflect.InvocationTargetException e)
			{
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException)
					throw (RuntimeException) cause;
				if (cause instanceof Error)
					throw (Error) cause;
				throw new com.belnevo.sfxnet.internal.InvalidOperationException(cause.getMessage(), cause);
			}
		}
	}

	/** A runtime enumerator seen as a java.util.Iterator, converting each element to API form. */
	public static final class JavaIterator<E> implements java.util.Iterator<E>
	{
		private final IEnumerator enumerator;
		private final java.lang.Object resolver;
		private boolean fetched;
		private boolean available;

		public JavaIterator(IEnumerator enumerator, java.lang.Object resolver)
		{
			this.enumerator = enumerator;
			this.resolver = resolver;
		}

		@Override
		public boolean hasNext()
		{
			if (!fetched)
			{
				available = enumerator.moveNext();
				fetched = true;
			}
			return available;
		}

		@Override
		@SuppressWarnings("unchecked")
		public E next()
		{
			if (!hasNext())
				throw new java.util.NoSuchElementException();
			fetched = false;
			java.lang.Object current = enumerator.getCurrent();
			return (E) IEnumerator.Resolver.toApi(resolver, current);
		}
	}
}
