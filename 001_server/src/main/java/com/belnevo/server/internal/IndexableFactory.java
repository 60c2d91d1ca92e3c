/*
 * Wraps arrays, generic lists and non-generic lists behind IIndexableEnumerable_1, so callers get
 * a count, indexed access and both typed and untyped enumeration through one shape. ofArray turns
 * the array into a list with Array.asList and goes through ofList. ofNonGeneric uses
 * NonGenericIndexable, which casts each item to T without a check. Each wrapper stores the list
 * reference it is given and reads from it on every call, so nothing is cached.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.server.internal.Internal.IIndexableEnumerable;
import com.belnevo.server.internal.Internal.IIndexableEnumerable_1;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Disposable;

public final class IndexableFactory<T> extends Object
{
	public static<T> IIndexableEnumerable_1<T> ofArray(T[] array)
	{
		return ofList((IList<T>)Array.asList(array));
	}

	public static<T> IIndexableEnumerable_1<T> ofNonGeneric(com.belnevo.sfxnet.System.Collections.IList list)
	{
		return new NonGenericIndexable<T>(list);
	}

	public static<T> IIndexableEnumerable_1<T> ofList(IList<T> list)
	{
		return new ListIndexable<T>(list);
	}

	/**
	 * Forwards every call to the wrapped generic list; getItemObject returns the same item upcast
	 * to Object.
	 */
	final static class ListIndexable<T> extends Object implements IIndexableEnumerable, IIndexableEnumerable_1<T>, IEnumerable<T>, com.belnevo.sfxnet.System.Collections.IEnumerable
	{
		private IList<T> list = null;

		public ListIndexable(IList<T> list)
		{
			// There is no null check: a null list is stored, and the first forwarded call throws
			// NullPointerException.
			this.list = list;
		}

		public int getCount()
		{
			return list.getCount();
		}

		public T getItem(int index)
		{
			return list.getItem(index);
		}

		public Object getItemObject(int index)
		{
			return (Object)(list.getItem(index));
		}

		public IEnumerator<T> getTypedEnumerator()
		{
			return list.getTypedEnumerator();
		}

		public com.belnevo.sfxnet.System.Collections.IEnumerator getEnumerator()
		{
			return list.getEnumerator();
		}

		@Override
		public Object _shallowCopyFrom(Object obj)
		{
			super._shallowCopyFrom((ListIndexable<T>)obj);

			list = ((ListIndexable<T>)obj).list;
			return this;
		}

		public static<T> Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Base_8();
		}
	}

	/**
	 * Adapts a non-generic IList: items always come from getItemObject, and the typed accessors
	 * cast them to T.
	 */
	final static class NonGenericIndexable<T> extends Object implements IIndexableEnumerable, IIndexableEnumerable_1<T>, IEnumerable<T>, com.belnevo.sfxnet.System.Collections.IEnumerable
	{
		private com.belnevo.sfxnet.System.Collections.IList list = null;

		public NonGenericIndexable(com.belnevo.sfxnet.System.Collections.IList list)
		{
			this.list = list;
		}

		public int getCount()
		{
			return list.getCount();
		}

		public T getItem(int index)
		{
			// Unchecked cast: because of erasure, a wrong element type is not caught here but
			// where the caller uses the value as T.
			return (T)list.getItemObject(index);
		}

		public Object getItemObject(int index)
		{
			return list.getItemObject(index);
		}

		public IEnumerator<T> getTypedEnumerator()
		{
			// Each call builds a new NonGenericEnumerator over the enumerator that
			// list.getEnumerator returns at that moment.
			return new NonGenericEnumerator<T>(list);
		}

		public com.belnevo.sfxnet.System.Collections.IEnumerator getEnumerator()
		{
			return list.getEnumerator();
		}

		@Override
		public Object _shallowCopyFrom(Object obj)
		{
			super._shallowCopyFrom((NonGenericIndexable<T>)obj);

			list = ((NonGenericIndexable<T>)obj).list;
			return this;
		}

		public static<T> Assembly GetAssembly()
		{
			return new BelneVo_WebForms_Base_8();
		}

		// Typed view over a non-generic enumerator
		final static class NonGenericEnumerator<T> extends Object implements IEnumerator<T>, com.belnevo.sfxnet.System.Collections.IEnumerator, Disposable
		{
			/**
			 * The wrapped enumerator; dispose sets it to null, so any later moveNext, reset or
			 * getCurrent on this object throws NullPointerException.
			 */
			private com.belnevo.sfxnet.System.Collections.IEnumerator enumerator = null;

			public NonGenericEnumerator(com.belnevo.sfxnet.System.Collections.IEnumerable enumerable)
			{
				// Obtains one enumerator from the enumerable at construction time and chains to
				// the other constructor.
				this((com.belnevo.sfxnet.System.Collections.IEnumerator) enumerable.getEnumerator());
			}

			public NonGenericEnumerator(com.belnevo.sfxnet.System.Collections.IEnumerator enumerator)
			{
				this.enumerator = null;

				this.enumerator = enumerator;
			}

			public T getTypedCurrent()
			{
				// Same unchecked cast as getItem; a mismatched element type surfaces only where
				// the caller uses the result.
				return (T)enumerator.getCurrent();
			}

			public Object getCurrent()
			{
				return enumerator.getCurrent();
			}

			public void dispose()
			{
				// Only drops the reference; the wrapped enumerator itself is not disposed.
				enumerator = null;
			}

			public boolean moveNext()
			{
				return enumerator.moveNext();
			}

			public void reset()
			{
				enumerator.reset();
			}

			@Override
			public Object _shallowCopyFrom(Object obj)
			{
				super._shallowCopyFrom((NonGenericEnumerator)obj);

				enumerator = ((NonGenericEnumerator)obj).enumerator;
				return this;
			}

			public static<T> Assembly GetAssembly()
			{
				return new BelneVo_WebForms_Base_8();
			}
		}
	}

	public static<T> Assembly GetAssembly()
	{
		return new BelneVo_WebForms_Base_8();
	}
}
