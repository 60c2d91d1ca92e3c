/*
 * Wraps a Dictionary behind a reader-writer LockHandle so several threads can share it. Reads
 * (getCount, get, containsKey, tryGetValue, iterator) take the read lock and writes (put, remove,
 * Clear) take the write lock, each through a bounded retry helper and each releasing the lock in a
 * finally block. When the lock cannot be obtained, or the dictionary throws a FileException, the
 * call does nothing and returns a default such as 0, null or false, so callers cannot tell a
 * timeout from an empty or missing entry.
 */
package com.belnevo.server.internal;

import com.belnevo.server.internal.Assemblies.BelneVo_WebForms_Base_8;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.FileException;
import com.belnevo.sfxnet.internal.LockHandle;
import com.belnevo.sfxnet.internal.LockTimeoutException;
import com.belnevo.sfxnet.internal.Lookup;
import com.belnevo.sfxnet.internal.NameValuePair;

public class SyncDictionary<TKey, TValue> extends com.belnevo.sfxnet.System.Object implements
		IEnumerable<NameValuePair<TKey, TValue>>, com.belnevo.sfxnet.System.Collections.IEnumerable {
	/**
	 * Both fields are set only by the constructor and _shallowCopyFrom.
	 */
	private LockHandle lockHandle = null;
	private Dictionary<TKey, TValue> items = null;
	private static final int MAX_ATTEMPTS = 5;

	public SyncDictionary() {
		lockHandle = new LockHandle();
		items = new Dictionary<TKey, TValue>();
	}

	public int getCount() {
		int count = 0;
		// If the read lock is never acquired the count is reported as 0 even when the dictionary
		// holds entries.
		if (tryAcquireReadLock()) {
			try {
				count = items.getCount();
				return count;
			} catch (FileException ex) {
			} finally {
				lockHandle.releaseReadLock();
			}
		}
		return count;
	}

	public TValue get(TKey key) {
		TValue value = null;
		if (tryAcquireReadLock()) {
			try {
				Lookup.DepthHolder<TKey, TValue> dh = new Lookup.DepthHolder<TKey, TValue>(
						key, null);
				boolean tryGetValue = items.tryGetValue(dh);
				TValue tValue = dh.value;
				// A missing key and a key stored with a null value both give null; tryGetValue or
				// containsKey tell them apart.
				value = (!tryGetValue) ? null : tValue;
				return value;
			} catch (FileException ex) {
			} finally {
				lockHandle.releaseReadLock();
			}
		}
		return value;
	}

	public void put(TKey key, TValue value) {
		// A write that cannot get the lock is dropped without any signal to the caller.
		if (tryAcquireWriteLock()) {
			try {
				items.setItem(key, value);
			} catch (FileException ex) {
			} finally {
				lockHandle.releaseWriteLock();
			}
		}
	}

	/**
	 * Makes up to MAX_ATTEMPTS calls to acquireRead with 100, stopping at the first that does not
	 * throw LockTimeoutException; after five timeouts it returns false. Callers release the read
	 * lock only when this returned true.
	 */
	private boolean tryAcquireReadLock() {
		int sleepMilliseconds = 100;
		for (int n = 1; n <= MAX_ATTEMPTS; n++) {
			try {
				lockHandle.acquireRead(sleepMilliseconds);
				return true;
			} catch (LockTimeoutException ex) {
			}
		}
		return false;
	}

	/**
	 * Same pattern as the read helper but passes 200 to acquireWrite; a true result obliges the
	 * caller to call releaseWriteLock.
	 */
	private boolean tryAcquireWriteLock() {
		int sleepMilliseconds = 200;
		for (int n = 1; n <= MAX_ATTEMPTS; n++) {
			try {
				lockHandle.acquireWrite(sleepMilliseconds);
				return true;
			} catch (LockTimeoutException ex) {
			}
		}
		return false;
	}

	public void Clear() {
		if (tryAcquireWriteLock()) {
			try {
				items.Clear();
			} catch (FileException ex) {
			} finally {
				lockHandle.releaseWriteLock();
			}
		}
	}

	public boolean containsKey(TKey key) {
		boolean value = false;
		if (tryAcquireReadLock()) {
			try {
				value = items.containsKey(key);
				return value;
			} catch (FileException ex) {
			} finally {
				lockHandle.releaseReadLock();
			}
		}
		return value;
	}

	public boolean remove(TKey key) {
		boolean value = false;
		if (tryAcquireWriteLock()) {
			try {
				value = items.remove(key);
				return value;
			} catch (FileException ex) {
			} finally {
				lockHandle.releaseWriteLock();
			}
		}
		return value;
	}

	/**
	 * The entries are taken under the read lock when the enumerator is made, so writers cannot
	 * change them while they are enumerated. If the lock is not acquired, the enumeration is empty.
	 *
	 * @return com.belnevo.server.internal.SyncDictionary.ItemEnumerator
	 */
	public IEnumerator<NameValuePair<TKey, TValue>> iterator() {
		// The read lock is held only while the enumerator is created; the finally releases it
		// before the caller moves through the entries.
		if (tryAcquireReadLock()) {
			try {
				return new ItemEnumerator<TKey, TValue>(items);
			} catch (FileException ex) {
			} finally {
				lockHandle.releaseReadLock();
			}
		}
		// An enumerator over a fresh empty Dictionary, so callers get a usable enumerator even
		// without the lock.
		return new ItemEnumerator<TKey, TValue>(new Dictionary<TKey, TValue>());
	}

	/**
	 * @return com.belnevo.server.internal.SyncDictionary.ItemEnumerator
	 */
	public com.belnevo.sfxnet.System.Collections.IEnumerator getNonGenericIterator() {
		// The cast works because ItemEnumerator implements both enumerator interfaces.
		return (com.belnevo.sfxnet.System.Collections.IEnumerator) iterator();
	}

	/**
	 * pair is an in-out argument: key is read, and value is overwritten with what the dictionary
	 * lookup left in the holder, or with null when the lock is not obtained.
	 */
	public boolean tryGetValue(Pair<TKey, TValue> pair) {
		boolean value = false;
		if (tryAcquireReadLock()) {
			try {
				Lookup.DepthHolder<TKey, TValue> dh = new Lookup.DepthHolder<TKey, TValue>(
						pair.key, pair.value);
				value = items.tryGetValue(dh);
				pair.value = dh.value;
				return value;
			} catch (FileException ex) {
			} finally {
				lockHandle.releaseReadLock();
			}
		}
		pair.value = null;
		return value;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
		// The copy shares the source's lock and dictionary, so writes through either object are
		// seen by both and they lock each other out.
		super._shallowCopyFrom((SyncDictionary<?, ?>) source);
		lockHandle = ((SyncDictionary<?, ?>) source).lockHandle;
		items = ((SyncDictionary<TKey, TValue>) source).items;
		return this;
	}

	public static <TKey, TValue> Assembly GetAssembly() {
		return new BelneVo_WebForms_Base_8();
	}

	/**
	 * Adapts a generic enumerator over the dictionary's NameValuePair entries to both enumerator
	 * interfaces; all movement is delegated to the wrapped enumerator.
	 */
	final static class ItemEnumerator<TKey, TValue> extends com.belnevo.sfxnet.System.Object implements
			IEnumerator<NameValuePair<TKey, TValue>>,
			com.belnevo.sfxnet.System.Collections.IEnumerator, Disposable {
		private IEnumerator<NameValuePair<TKey, TValue>> inner = null;

		public ItemEnumerator(
				IEnumerable<NameValuePair<TKey, TValue>> baseEnumerable) {
			this(baseEnumerable.iterator());
		}

		/**
		 * @param baseEnumerator
		 *            com.belnevo.sfxnet.System.Collections.Generic.IEnumerator
		 */
		public ItemEnumerator(
				IEnumerator<NameValuePair<TKey, TValue>> baseEnumerator) {
			inner = null;
			inner = baseEnumerator;
		}

		/**
		 * Returns the current element in the enumeration.
		 */
		public NameValuePair<TKey, TValue> currentItem() {
			return (NameValuePair<TKey, TValue>) inner.getCurrent();
		}

		public com.belnevo.sfxnet.System.Object currentObject() {
			return (com.belnevo.sfxnet.System.Object) inner.getCurrent();
		}

		/**
		 * Drops the wrapped enumerator; moveNext, reset and the current accessors all use it, so
		 * they belong before dispose.
		 */
		public void dispose() {
			inner = null;
		}

		/**
		 * Move the enumeration to the next position.
		 */
		public boolean moveNext() {
			return inner.moveNext();
		}

		public void reset() {
			inner.reset();
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
			super._shallowCopyFrom((ItemEnumerator<?, ?>) source);
			inner = ((ItemEnumerator<TKey, TValue>) source).inner;
			return this;
		}

		public static <TKey, TValue> Assembly GetAssembly() {
			return new BelneVo_WebForms_Base_8();
		}

		@Override
		public Object getCurrent() {
			return currentItem();
		}

	}

	/**
	 * Holder for tryGetValue: the caller sets key, and value carries the result back.
	 */
	public static class Pair<TKey, TValue> {
		public TKey key = null;
		public TValue value = null;

		public Pair(TKey key, TValue value) {
			this.key = key;
			this.value = value;
		}

		public TValue getValue() {
			return value;
		}
	}
}
