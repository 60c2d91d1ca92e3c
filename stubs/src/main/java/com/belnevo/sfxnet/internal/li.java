// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * A delegate base whose subclasses read the target as {@link #cr} and the bound method as
 * {@link #cs}, and may set the target as {@link #owner} after construction. e checks the
 * arguments, g calls with them; invokeMethod and invokeAccessor call with a single argument.
 */
public class li extends DelegateBase
{
	/** The target, as the subclasses set it. */
	public java.lang.Object owner;
	/** The target, as the subclasses read it. */
	protected java.lang.Object cr;
	/** The bound method, as the subclasses read it. */
	protected java.lang.reflect.Method cs;
	private java.lang.Object lastTarget;

	protected li(li other)
	{
		super(other);
		owner = other.owner;
		cr = other.cr;
		cs = other.cs;
		lastTarget = other.lastTarget;
	}

	public li(java.lang.Object target, java.lang.String methodName)
	{
		super(target, methodName);
		owner = cr = lastTarget = target;
	}

	public li(java.lang.String typeName, java.lang.String methodName)
	{
		super(typeName, methodName);
	}

	public li(java.lang.Object target, java.lang.String methodName, Class<?>[] parameterTypes)
	{
		super(target, methodName, parameterTypes);
		owner = cr = lastTarget = target;
	}

	public li(java.lang.String typeName, java.lang.String methodName, Class<?>[] parameterTypes)
	{
		super(typeName, methodName, parameterTypes);
	}

	/** checkArguments (obfuscated name). */
	public void e(java.lang.Object[] args)
	{
		checkArguments(args);
	}

	/** dynamicInvoke (obfuscated name). */
	public java.lang.Object g(java.lang.Object[] args)
	{
		return dynamicInvoke(args);
	}

	/** Calls the method with the one argument; returns its result. */
	public java.lang.Object invokeMethod(com.belnevo.sfxnet.System.Object argument)
	{
		java.lang.Object[] args = new java.lang.Object[] { argument };
		checkArguments(args);
		return dynamicInvoke(args);
	}

	public java.lang.Object invokeAccessor(com.belnevo.sfxnet.System.Object argument)
	{
		return invokeMethod(argument);
	}

	@Override
	protected void syncTarget()
	{
		java.lang.Object changed = owner != lastTarget ? owner : cr != lastTarget ? cr : target;
		target = owner = cr = lastTarget = changed;
	}

	@Override
	protected void onBound()
	{
		cs = method;
	}
}
