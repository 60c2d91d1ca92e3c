// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** A reader/writer lock (.NET ReaderWriterLock): many readers or one writer, with a timeout. */
public class LockHandle extends com.belnevo.sfxnet.System.Object
{
	private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

	public LockHandle()
	{
	}

	/** Takes a read lock within the timeout in milliseconds (-1 = no limit). */
	public void acquireRead(int millisecondsTimeout)
	{
		acquire(lock.readLock(), millisecondsTimeout);
	}

	/** Takes the write lock within the timeout in milliseconds (-1 = no limit). */
	public void acquireWrite(int millisecondsTimeout)
	{
		acquire(lock.writeLock(), millisecondsTimeout);
	}

	public void releaseReadLock()
	{
		lock.readLock().unlock();
	}

	public void releaseWriteLock()
	{
		lock.writeLock().unlock();
	}

	private static void acquire(java.util.concurrent.locks.Lock l, int millisecondsTimeout)
	{
		try
		{
			if (millisecondsTimeout < 0)
				l.lockInterruptibly();
			else if (!l.tryLock(millisecondsTimeout, TimeUnit.MILLISECONDS))
				throw new LockTimeoutException("This operation returned because the timeout period expired.");
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
			throw new LockTimeoutException("The wait for the lock was interrupted.");
		}
	}
}
