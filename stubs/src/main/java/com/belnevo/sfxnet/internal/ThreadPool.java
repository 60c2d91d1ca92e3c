// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Runs work items on background threads (.NET ThreadPool.QueueUserWorkItem). */
public class ThreadPool extends com.belnevo.sfxnet.System.Object
{
	private static final java.util.concurrent.ExecutorService POOL = java.util.concurrent.Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "runtime-threadpool");
		t.setDaemon(true);
		return t;
	});

	/** Queues the delegate to run on a pool thread. */
	public static void queue(ThreadStart start)
	{
		if (start == null)
			throw new ArgumentNullException("Value cannot be null.", "callBack");
		POOL.execute(start);
	}
}
