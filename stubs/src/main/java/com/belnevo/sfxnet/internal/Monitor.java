// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Monitor.Enter / Monitor.Exit on any object (.NET lock statement): a re-entrant lock per object,
 * found by identity and dropped once the object is collected.
 */
public class Monitor extends com.belnevo.sfxnet.System.Object
{
	private static final Map<Key, ReentrantLock> LOCKS = new HashMap<>();
	private static final ReferenceQueue<java.lang.Object> COLLECTED = new ReferenceQueue<>();

	/** Takes the object's lock, waiting as long as needed; the same thread may take it again. */
	public static void enter(java.lang.Object obj)
	{
		lockOf(obj).lock();
	}

	/** Releases the object's lock, which the calling thread must hold. */
	public static void exit(java.lang.Object obj)
	{
		ReentrantLock lock = lockOf(obj);
		if (!lock.isHeldByCurrentThread())
			throw new InvalidOperationException("Object synchronization method was called from an unsynchronized block of code.");
		lock.unlock();
	}

	private static ReentrantLock lockOf(java.lang.Object obj)
	{
		if (obj == null)
			throw new ArgumentNullException("Value cannot be null.", "obj");
		synchronized (LOCKS)
		{
			for (java.lang.ref.Reference<?> gone; (gone = COLLECTED.poll()) != null;)
				LOCKS.remove(gone);
			return LOCKS.computeIfAbsent(new Key(obj, COLLECTED), k -> new ReentrantLock());
		}
	}

	/** A weak reference compared by the identity of its object. */
	private static final class Key extends WeakReference<java.lang.Object>
	{
		private final int hash;

		Key(java.lang.Object obj, ReferenceQueue<java.lang.Object> queue)
		{
			super(obj, queue);
			this.hash = java.lang.System.identityHashCode(obj);
		}

		@Override
		public int hashCode()
		{
			return hash;
		}

		@Override
		public boolean equals(java.lang.Object other)
		{
			if (this == other)
				return true;
			if (!(other instanceof Key))
				return false;
			java.lang.Object mine = get();
			return mine != null && mine == ((Key) other).get();
		}
	}
}
