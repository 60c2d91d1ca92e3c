// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/** Base of the event handlers: a delegate called with (sender, args) for no result. */
public class EventDelegate extends DelegateBase
{
	protected EventDelegate(EventDelegate other)
	{
		super(other);
	}

	/** A delegate for the named method of the target object. */
	protected EventDelegate(java.lang.Object target, java.lang.String methodName)
	{
		super(target, methodName);
	}

	/** A delegate for the named static method of the class with the given Java name. */
	protected EventDelegate(java.lang.String typeName, java.lang.String methodName)
	{
		super(typeName, methodName);
	}

	/** Calls the invocation list with the arguments. */
	public void Invoke(java.lang.Object... args)
	{
		checkArguments(args);
		invokeTarget(args);
	}
}
