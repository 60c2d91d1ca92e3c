// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Work for a thread or the thread pool (.NET ThreadStart / WaitCallback): a method taking nothing or one state object. Run without arguments, it passes a null state to a method that takes one. */
public class ThreadStart extends DelegateBase implements Runnable
{
	protected ThreadStart(ThreadStart other)
	{
		super(other);
	}

	/** A delegate for the named method of the target object. */
	public ThreadStart(java.lang.Object target, java.lang.String methodName)
	{
		super(target, methodName);
	}

	/** A delegate for the named static method of the class with the given Java name. */
	public ThreadStart(java.lang.String typeName, java.lang.String methodName)
	{
		super(typeName, methodName);
	}

	/**
	 * Calls the invocation list with the arguments; without arguments, a method that takes the
	 * state object gets null.
	 */
	public void invoke(java.lang.Object... args)
	{
		java.lang.Object[] actual = args == null ? new java.lang.Object[0] : args;
		if (actual.length == 0)
		{
			bind(actual);
			if (method == null)
				actual = new java.lang.Object[] { null };
		}
		checkArguments(actual);
		invokeTarget(actual);
	}

	@Override
	public void run()
	{
		invoke();
	}

	@Override
	public com.belnevo.sfxnet.System.Object Clone()
	{
		return new ThreadStart(this);
	}
}
