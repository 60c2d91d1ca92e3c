// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** The thread the code runs on (.NET Thread.CurrentThread), for its id. */
public class ExecutionContext extends com.belnevo.sfxnet.System.Object
{
	private final Thread thread;

	private ExecutionContext(Thread thread)
	{
		this.thread = thread;
	}

	public static ExecutionContext getCurrent()
	{
		return new ExecutionContext(Thread.currentThread());
	}

	/** The thread's id (ManagedThreadId). */
	public int getId()
	{
		return (int) thread.getId();
	}
}
