// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.System.Collections.Generic;

/**
 * Generic enumerator (.NET IEnumerator&lt;T&gt;). The typed current element is read through the
 * same members as the non-generic one (getTypedCurrent, W, getCurrent ...), whose result takes the
 * type the caller expects. dispose, Dispose and d release as {@link com.belnevo.sfxnet.internal.Disposable} does.
 */
public interface IEnumerator<T0> extends com.belnevo.sfxnet.System.Collections.IEnumerator, com.belnevo.sfxnet.internal.je, com.belnevo.sfxnet.internal.Disposable, com.belnevo.sfxnet.internal.IDisposable
{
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
