// Stand-in for the absent com.belnevo.sfxnet runtime (.NET base library for Java): called members only.
package com.belnevo.sfxnet.internal;

/**
 * The runtime's delegate base for typed results (not the project's MethodDelegate): besides
 * {@link #target} it names the target {@link #instance}; a subclass may set either after
 * construction. invokeBoolean and invokeVoid call the invocation list.
 */
public class MethodDelegate extends DelegateBase
{
	/** The target under its other name; kept equal to {@link #target}. */
	public java.lang.Object instance;
	private java.lang.Object lastInstance;

	protected MethodDelegate(MethodDelegate other)
	{
		super(other);
		instance = other.instance;
		lastInstance = other.lastInstance;
	}

	public MethodDelegate(java.lang.Object target, java.lang.String methodName, Class<?>[] parameterTypes)
	{
		super(target, methodName, parameterTypes);
		instance = target;
		lastInstance = target;
	}

	public MethodDelegate(java.lang.String typeName, java.lang.String methodName, Class<?>[] parameterTypes)
	{
		super(typeName, methodName, parameterTypes);
	}

	/** Calls the invocation list; the last result, as a boolean (false for null). */
	public boolean invokeBoolean(java.lang.Object[] args)
	{
		java.lang.Object result = Boxing.toJava(invokeAll(args));
		return result instanceof java.lang.Boolean && ((java.lang.Boolean) result).booleanValue();
	}

	/** Calls the invocation list, dropping the result. */
	public void invokeVoid(java.lang.Object[] args)
	{
		invokeAll(args);
	}

	@Override
	protected void syncTarget()
	{
		if (instance != target)
		{
			if (instance != lastInstance)
				target = instance;
			else
				instance = target;
		}
		lastInstance = instance;
	}
}
